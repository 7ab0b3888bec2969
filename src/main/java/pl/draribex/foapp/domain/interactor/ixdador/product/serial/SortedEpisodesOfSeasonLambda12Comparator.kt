/*
 * Orders episodes by ascending episodeNumber, the same rule as SortedEpisodesOfSeasonComparator;
 * equal numbers compare as zero.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

class SortedEpisodesOfSeasonLambda12Comparator : Comparator<Episode> {

    override fun compare(o1: Episode, o2: Episode) : Int = compareValues(o1.episodeNumber, o2.episodeNumber)

}

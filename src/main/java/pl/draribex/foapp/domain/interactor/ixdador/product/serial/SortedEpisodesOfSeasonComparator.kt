/*
 * Orders episodes by ascending episodeNumber, so episode 1 sorts before episode 2.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

class SortedEpisodesOfSeasonComparator : Comparator<Episode> {

    override fun compare(o1: Episode, o2: Episode): Int = compareValues(o1.episodeNumber, o2.episodeNumber)

}

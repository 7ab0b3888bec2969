/*
 * Serves as the zipper for Single.zip, combining a serial's seasons and the current season's
 * episodes into one Pair, seasons first, with both lists passed through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

object ZipSeasonsAndEpisodes : BiFunction<List<Season>, List<Episode>, Pair<List<Season>, List<Episode>>> {

    override fun apply(seasons: List<Season>, currentSeasonEpisodes: List<Episode>): Pair<List<Season>, List<Episode>> {
        return Pair(seasons, currentSeasonEpisodes)
    }

}

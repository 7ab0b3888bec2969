package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.functions.Consumer
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season

internal class SortedSeasonsConsumer(
    private val worker: GetPlaybackableEpisodeInSerialUseCase.PerInvokeWorker
) : Consumer<List<Season>> {

    override fun accept(t: List<Season>) {
        // Hands the list to the worker; nothing is sorted here.
        worker.sortedSeasons = t
    }
}

package pl.draribex.foapp.view.mobile.gui.screen.section

import io.reactivex.functions.Consumer
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsForSerialUseCase

internal class SortedSeasonsConsumer(
    private val worker: GetPlaybackableEpisodeInSerialUseCase.PerInvokeWorker
) : Consumer<List<GetSeasonsForSerialUseCase.Season>?> {

    override fun accept(t: List<GetSeasonsForSerialUseCase.Season>?) {
        // Hands the list, or null, to the worker; nothing is sorted here.
        worker.sortedSeasons = t
    }
}

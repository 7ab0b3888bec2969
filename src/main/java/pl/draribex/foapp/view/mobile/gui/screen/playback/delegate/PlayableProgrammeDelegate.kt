/*
 * Lazily injects an IsFreeCatchupAvailableUseCase from Koin into a private property on first
 * access; the class declares nothing else.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.delegate

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import pl.draribex.foapp.domain.interactor.ixdador.player.IsFreeCatchupAvailableUseCase

class PlayableProgrammeDelegate : KoinComponent {

    private val isFreeCatchupAvailable by inject<IsFreeCatchupAvailableUseCase>()
}

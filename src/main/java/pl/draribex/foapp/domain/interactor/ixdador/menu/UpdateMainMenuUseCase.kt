/*
 * Asks the main menu repo to update its menu, passing the refresh flag through and returning the
 * repo's Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.MainMenuRepo

class UpdateMainMenuUseCase(private val ixdaDorRepo: MainMenuRepo) {

    operator fun invoke(refresh: Boolean): Completable = ixdaDorRepo.updateMainMenu(refresh)
}

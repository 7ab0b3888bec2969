package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.repo.MainMenuRepo

/**
 * Holds only the menu repo.
 */
class GetMainMenuUseCase(private val repo: MainMenuRepo) {
    /**
     * The menu items the repo holds now.
     */
    fun getMainMenuValue(): List<MenuItem> = repo.getMainMenuValue()
}

package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.repo.MainMenuRepo

/**
 * Holds only the menu repo and declares no operations of its own.
 */
class GetMainMenuUseCase(private val repo: MainMenuRepo)

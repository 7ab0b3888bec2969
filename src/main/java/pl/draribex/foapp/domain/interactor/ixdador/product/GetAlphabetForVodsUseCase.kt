package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.SectionRepo

/**
 * Its only dependency is SectionRepo, and it keeps no other state.
 */
class GetAlphabetForVodsUseCase(
    private val repo: SectionRepo
) {
    /**
     * The first characters by which items can be browsed, emitted once.
     */
    operator fun invoke(): Observable<List<String>> = repo.getAlphabetCharacters().toObservable()
}

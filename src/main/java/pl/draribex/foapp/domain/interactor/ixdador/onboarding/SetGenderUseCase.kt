/*
 * Passes the chosen gender to the repo, whose Completable completes once it is stored or errors
 * when storing fails.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class SetGenderUseCase(private val repo: IxdaDorRepo) {
    /**
     * Stores the user's gender.
     */
    operator fun invoke(gender: GenderType): Completable = repo.setGender(gender)
}

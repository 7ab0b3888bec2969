/*
 * Passes the user's birth date, with its time zone, to the repo; the Completable reports when
 * storing ends or fails.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class SetBirthDateUseCase(private val repo: IxdaDorRepo) {
    /**
     * Stores the user's birth date.
     */
    operator fun invoke(birthDate: ZonedDateTime): Completable = repo.setBirthDate(birthDate)
}

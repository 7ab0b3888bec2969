package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class SetPasswordByTokenUseCase(private val repo: IxdaDorRepo) {
    /**
     * Sets a new password with the token of a password reset link; by default the user is then
     * signed in with the returned details.
     */
    operator fun invoke(password: String, token: String, updateUserDetails: Boolean = true): Completable =
        repo.passwordResetByToken(token, password, updateUserDetails)
}

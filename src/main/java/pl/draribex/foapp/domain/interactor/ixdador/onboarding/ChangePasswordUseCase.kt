package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class ChangePasswordUseCase(private val repo: IxdaDorRepo) {
    /**
     * Replaces the old password, confirmed by the captcha code.
     */
    operator fun invoke(newPassword: String, oldPassword: String, captcha: String): Completable =
        repo.passwordChange(newPassword, oldPassword, captcha)
}

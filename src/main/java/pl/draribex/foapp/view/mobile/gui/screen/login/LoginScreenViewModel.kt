/*
 * Holds the login form's two-way-bound fields and runs either a username/password login or an
 * external-token login. Each result is published to loginState, as Success or as Failure carrying
 * the error. Each subscription is added to disposables, which BaseViewModel holds.
 */
package pl.draribex.foapp.view.mobile.gui.screen.login

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.domain.model.SocialLoginType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class LoginScreenViewModel(
    app: Application,
    val loginUserUseCase: LoginUserUsingStandardMethodUseCase,
    val loginUserUsingExternalToken: LoginUserUsingExternalTokenMethodUseCase,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
) : BaseViewModel(app) {

    @JvmField
    val loginName: ObservableField<String> = ObservableField()
    @JvmField
    val loginPassword: ObservableField<String> = ObservableField()

    /**
     * Written with postValue, so results may arrive on any thread.
     */
    val loginState: MutableLiveData<LoginState> = MutableLiveData()
    val forgotPasswordEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun performLogin() {
        // A null field becomes an empty string. Only the name is trimmed: " user1 " is sent as
        // "user1", while a password of " pw " is sent unchanged.
        loginUserUseCase(loginName.get().orEmpty().trim(), loginPassword.get().orEmpty())
            .subscribe(
                { loginState.postValue(LoginState.Success) },
                { loginState.postValue(LoginState.Failure(it)) },
            )
            .addTo(disposables)
    }

    fun performLoginUsingExternalToken(token: String, type: SocialLoginType) {
        // Uses the same success and failure handling as performLogin, so the screen observes one
        // loginState for both login methods.
        loginUserUsingExternalToken.invoke(token, type)
            .subscribe(
                { loginState.postValue(LoginState.Success) },
                { loginState.postValue(LoginState.Failure(it)) },
            )
            .addTo(disposables)
    }

    /**
     * Failure keeps the raw Throwable, so the observer decides how to present it.
     */
    sealed class LoginState {
        object Success : LoginState()
        class Failure(val error: Throwable) : LoginState()
    }
}

/*
 * Backs the forget-me dialog: onAccept asks the account repository to forget the account and
 * reports the result, ACCEPT through _actionLiveData on success or the throwable through
 * errorLiveData on failure.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.forgetMe

import android.app.Application

import io.reactivex.rxkotlin.plusAssign

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.account.ForgetAccountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class ForgetMeViewModel(
	app: Application,
	private val forgetAccount: ForgetAccountUseCase,
	logout: LogoutUserUseCase) : BaseViewModel(app) {

	//region Live Data
	@JvmField
	val _actionLiveData = SingleLiveEvent<ForgetMeAction>()
	//endregion

	//region Auth Actions
	fun onAccept(){
		// The subscription is kept in disposables, and ACCEPT is posted only from the success
		// callback, after the call completes.
		disposables += forgetAccount.repo.forgetAccount()
			.subscribe({
				_actionLiveData.postValue(ForgetMeAction.ACCEPT)
			}, {
				errorLiveData.postValue(it)
			})
	}
	//endregion

	//region Internal Data

	enum class ForgetMeAction {
		ACCEPT, CANCEL
	}
	//endregion
}

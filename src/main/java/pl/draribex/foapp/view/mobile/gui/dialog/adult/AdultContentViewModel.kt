/*
 * Gives the adult-content dialog an event holder, actionLiveData, that carries the user's answer
 * as one of two AdultContentActionType values.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.adult

import android.app.Application

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class AdultContentViewModel(
	app: Application) : BaseViewModel(app) {

	//region Live Data
	@JvmField
	val actionLiveData = SingleLiveEvent<AdultContentActionType>()
	//endregion


	//region Internal Data

	enum class AdultContentActionType {
		ACCEPT, DISMISS
	}
	//endregion
}

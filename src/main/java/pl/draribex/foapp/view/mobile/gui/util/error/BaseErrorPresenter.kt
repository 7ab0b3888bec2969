/*
 * Adds a string-resource overload that resolves resId through ResProvider.getString and forwards
 * to the CharSequence variant each subclass implements.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import androidx.annotation.StringRes

import org.koin.core.component.KoinComponent

import pl.draribex.foapp.app.ResProvider

abstract class BaseErrorPresenter : ErrorPresenter, KoinComponent {

    fun showGeneralError(
        @StringRes resId: Int,
        cause: Throwable?,
        uiHandler: Runnable?
    ): Boolean = showGeneralError(ResProvider.getString(resId), cause, uiHandler)

}

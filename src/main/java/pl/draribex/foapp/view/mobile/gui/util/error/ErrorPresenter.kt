package pl.draribex.foapp.view.mobile.gui.util.error

import androidx.annotation.StringRes

import pl.draribex.foapp.view.mobile.gui.BaseFragment

/**
 * Implementations decide where and how a general error is shown, for example as a snackbar.
 */
interface ErrorPresenter {

    /**
     * Returns true when message can be presented or false when not (both sides should act as
     * error handlers and write a message to log).
     */
    fun showGeneralError(
        message: CharSequence?,
        cause: Throwable?,
        uiHandler: Runnable?
    ): Boolean

    /**
     * Returns true when message can be presented or false when not (both sides should act as
     * error handlers and write a message to log).
     */
    fun BaseFragment.showGeneralError(
        @StringRes resId: Int,
        cause: Throwable? = null,
        uiHandler: Runnable? = null
    ) = errorPresenter.showGeneralError(resId, cause = cause, uiHandler = uiHandler)

}

/*
 * Presents errors as an indefinite Snackbar attached to a weakly held view. Each call first
 * classifies the cause. An internet-disconnected AppException counts as handled and shows nothing,
 * while a blocked-account NetworkException reports an analytics view and then still displays.
 * Otherwise the message is built through toErrorUiModel, logged, and shown in a new snackbar after
 * any previous one is dismissed. errorDisplayViewRef must be set before a call, or the call
 * returns false.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.R

import timber.log.Timber

class SnackbarErrorPresenter : BaseErrorPresenter() {

    /**
     * Keeps the current snackbar so the next call can dismiss it first.
     */
    var snackbar: Snackbar? = null

    /**
     * When the reference is cleared or was never set, showGeneralError logs an error and returns
     * false.
     */
    var errorDisplayViewRef: WeakReference<View?> = WeakReference(null)

    @OptIn(KoinInternalApi::class)
    override fun showGeneralError(
        message: CharSequence?,
        cause: Throwable?,
        uiHandler: Runnable?
    ): Boolean {
        val isHandledException = when (cause) {

            is AppException -> when (cause.type) {

                AppException.Type.INTERNET_DISCONNECTED -> {
                    Timber.d("AppException.Type.INTERNET_DISCONNECTED")
                    true
                }
                else -> false
            }

            is NetworkException -> when (cause.errorType) {

                NetworkException.ErrorType.BLOCKED_ACCOUNT -> {
                    @Suppress("USELESS_IS_CHECK")
                    val koinScope = when (this) {
                        is KoinScopeComponent -> scope
                            else -> getKoin().scopeRegistry.rootScope
                    }
                    koinScope.get<ReportShowAppViewUseCase>()
                        .invoke("BLOCKED_ACCOUNT", ReportViewType.MY_ACCOUNT)
                        .fireAndForget()
                    // Returning false means the blocked-account error still falls through and is
                    // displayed.
                    false
                }
                else -> false
            }

            else -> false
        }
        if (isHandledException) return true

        // Passing message as the title makes a non-blank caller message the text that
        // singleLineMessage picks, with any error info appended in parentheses.
        val i18nMessage = cause.toErrorUiModel(title = message).singleLineMessageWithPostfixInfo
        Timber.w("showGeneralError(): $i18nMessage")

        val view = errorDisplayViewRef.get()
        when (view) {
            null -> {
                Timber.e("Cannot display error - errorDisplayView == null")
                return false
            }
            else -> runCatching {
                snackbar?.dismiss()
                snackbar = Snackbar.make(view, i18nMessage, BaseTransientBottomBar.LENGTH_INDEFINITE)
                if (uiHandler != null) {
                    // With a handler, the action retries and tapping the bar's body dismisses it.
                    // Without one, the action only dismisses.
                    snackbar!!.setAction(snackbar!!.context.getText(R.string.try_again)) {
                        uiHandler.run()
                    }
                    snackbar!!.view.setOnClickListener {
                        snackbar?.dismiss()
                    }
                } else {
                    snackbar!!.setAction(snackbar!!.context.getText(R.string.dismiss)) { snackbar?.dismiss() }
                }
                snackbar?.show()
            }.onFailure { error -> Timber.e(error) }
        }
        return true
    }

}

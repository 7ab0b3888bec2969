/*
 * Handles an external logout by showing a session-expired dialog and logging the user out. This
 * happens at most once until the sign-in status reports signed out. Calls from any thread are
 * posted to the main looper, so the in-progress flag is only touched there; the flag is cleared
 * when the first false sign-in status arrives.
 */
package pl.draribex.foapp.view.mobile.managers

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.view.mobile.activitymanager.AppActivityManager
import pl.draribex.foapp.view.mobile.gui.dialog.ErrorDialog
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel
import timber.log.Timber

class ExternalLogoutManager constructor(
  private val appActivityManager: AppActivityManager
) : ExternalLogoutExceptionHandler(),
  KoinComponent {
  private val logoutUserUseCase: LogoutUserUseCase by inject()
  private val trackSignInStatusUseCase: TrackSignInStatusUseCase by inject()
  private var isLogoutInProgress = false

  override fun onExternalLogout(cause: Throwable) {
    Timber.w("onExternalLogout(), cause=$cause")

    Handler(appActivityManager.application.mainLooper).post {
      doExternalLogout(cause)
    }
  }

  /**
   * Returns true when it starts a logout and false when one is already running. The sign-in watch
   * is subscribed before the logout call, so the signed-out state that follows is what releases
   * the flag.
   */
  private fun doExternalLogout(cause: Throwable?): Boolean {
    if (!isLogoutInProgress) {
      isLogoutInProgress = true

      onSessionExpiredDialog(appActivityManager)

      trackSignInStatusUseCase()
        .filter { !it } // Subscribe until session is expired
        .take(1)
        .map { }
        .doFinally {
          isLogoutInProgress = false
          Timber.d("doExternalLogout() finished logout process")
        }
        .subscribe()

      logoutUserUseCase(isExpired = true).fireAndForget()

      return true
    } else {
      return false
    }
  }

  /**
   * Shows the error dialog over the most recent living activity that can host it.
   */
  private fun onSessionExpiredDialog(appActivityManager: AppActivityManager) {
    // If no referenced activity is still alive, or the last one is not a FragmentActivity, no
    // dialog is shown, but the logout still proceeds.
    val activity = appActivityManager.livingActivities.mapNotNull { it.get() }
      .lastOrNull() as? FragmentActivity ?: return
    ErrorDialog()
      .apply { appendArgs(ErrorDialog.ErrorDialogViewConfig(ErrorUiModel(), finishActivityOnDismiss = false)) }
      .show(activity.supportFragmentManager, "SESSION_EXPIRED")
  }
}

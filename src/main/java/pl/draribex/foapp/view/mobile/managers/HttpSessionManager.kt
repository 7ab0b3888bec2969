/*
 * Keeps the HTTP session alive while the app is in the foreground, the user is signed in and the
 * network is online, and stops the keeper otherwise. The three states are combined and handled on
 * one single-thread scheduler. When the keeper reports a failure cause, it is reported and then
 * passed to the external logout handler.
 */
package pl.draribex.foapp.view.mobile.managers

import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.view.mobile.activitymanager.AppActivityManager
import timber.log.Timber

class HttpSessionManager(
  appActivityManager: AppActivityManager,
  trackSignInStatusUseCase: TrackSignInStatusUseCase,
  trackNetworkStateUseCase: TrackNetworkStateUseCase,
  private val httpSessionKeeper: HttpSessionKeeperUseCase,
  private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler
) {
  init {
    Timber.d("HttpSessionManager init")

    // The subject has no initial value, so nothing is combined until the first foreground callback
    // arrives.
    val isVisibleSubject: Subject<Boolean> = BehaviorSubject.create()

    appActivityManager.registerIsAppInForegroundListener { isInForeground ->
      isVisibleSubject.onNext(isInForeground)
    }

    val isSignedInObservable = trackSignInStatusUseCase()
    val isNetworkOnlineObservable = trackNetworkStateUseCase()

    Observables.combineLatest(
        isVisibleSubject,
        isSignedInObservable,
        isNetworkOnlineObservable
      ).observeOn(Schedulers.single())
        .doOnNext { (isAppInForeground, isSignedIn, isOnline) ->
          val shouldKeepSession = isAppInForeground &&
            isSignedIn &&
            isOnline

          Timber.d("keepHttpSession=$shouldKeepSession (foreground=$isAppInForeground, signedIn=$isSignedIn, online=$isOnline)")

          if (shouldKeepSession) {
            // start is called on every combined emission where all three states hold, including
            // repeats of the same state, not only when the result changes to true. The callback
            // runs whenever the keeper hands back a failure cause.
            httpSessionKeeper.repo.getHttpSessionKeeper().start { cause ->
              cause.report(
                title = "External logout by HTTP session",
                message = (cause as? NetworkException)?.toShortString()
              )

              externalLogoutExceptionHandler.onExternalLogout(cause)
            }
          } else {
            httpSessionKeeper.repo.getHttpSessionKeeper().stop()
          }
        }
      .fireAndForget()
  }
}

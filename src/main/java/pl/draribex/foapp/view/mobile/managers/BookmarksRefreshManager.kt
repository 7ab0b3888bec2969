/*
 * Refreshes bookmarks every 300 seconds while the app is in the foreground, the user is signed in
 * and the network is online, and stops as soon as any of these turns false. Foreground changes
 * come from a listener that feeds a subject, which is combined with the sign-in and network
 * streams. Each combined value either starts a single interval subscription or clears it, all on
 * one single-thread scheduler.
 */
package pl.draribex.foapp.view.mobile.managers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.view.mobile.activitymanager.AppActivityManager
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BookmarksRefreshManager(
  appActivityManager: AppActivityManager,
  trackSignInStatusUseCase: TrackSignInStatusUseCase,
  trackNetworkStateUseCase: TrackNetworkStateUseCase,
  private val updateBookmarksUseCase: UpdateBookmarksUseCase
) {
  /**
   * Keeps repeated all-true states from starting a second interval. It is read and written only
   * inside doOnNext, which runs on the single scheduler.
   */
  private var isStarted = false
  private val disposables = CompositeDisposable()

  init {
    Timber.d("BookmarksRefreshManager init")

    // The subject has no initial value, so combineLatest emits nothing until the first foreground
    // callback arrives and the sign-in and network streams have each emitted.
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
        .doOnNext { (isAppInForegroundState, isSignedIn, isOnline) ->
          val refreshBookmarksPeriodically = isAppInForegroundState &&
            isSignedIn &&
            isOnline

          Timber.d("refreshBookmarksPeriodically=$refreshBookmarksPeriodically (foreground=$isAppInForegroundState, signedIn=$isSignedIn, online=$isOnline)")

          if (refreshBookmarksPeriodically) {
            if (!isStarted) {
              isStarted = true
              Timber.d("Start bookmarks cyclic refresh with interval=300s")
              // With an initial delay of 0, the first refresh runs at once and then every 300 s.
              // clear() later disposes this subscription but leaves the composite usable for the
              // next start.
              val disposable = Observable.interval(0L, 300L, TimeUnit.SECONDS)
                .subscribe({
                  Timber.d("Bookmarks cyclic refresh ($it)")
                  updateBookmarksUseCase().fireAndForget()
                }, { Timber.e(it) })
              disposables.add(disposable)
            }
          } else {
            if (isStarted) {
              isStarted = false
              Timber.d("Stop bookmarks cyclic refresh")
              disposables.clear()
            }
          }
        }
      .fireAndForget()
  }
}

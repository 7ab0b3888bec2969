/*
 * Sets up automatic refreshes of subscriber details. A subject fed by the app foreground listener
 * is combined with the sign-in status stream. Only the foreground flag is passed on, on a single
 * shared scheduler, so each emission reaches RefreshOnEachHandler in turn. The public flags and
 * disposables live here, and the handler gets this manager.
 */
package pl.draribex.foapp.view.mobile.managers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.source.auth.dao.TokenFilter
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.view.mobile.activitymanager.AppActivityManager
import timber.log.Timber

class SubscriberDetailRefreshManager(
        appActivityManager: AppActivityManager,
        trackSignInStatusUseCase: TrackSignInStatusUseCase,
        val updateSubscriberDetailUseCase: UpdateSubscriberDetailUseCase
) {

    var isStarted = false
    var wasInBackground = false
    val disposables = CompositeDisposable()

    init {
        Timber.d("SubscriberDetailRefreshManager init")
        // A BehaviorSubject keeps the latest foreground flag, so combineLatest can pair it with
        // sign-in changes that arrive later.
        val appInBg = BehaviorSubject.create<Boolean>()
        // The listener pushes its value straight in, and skipWhile { !it } ignores it until the
        // first true report.
        appActivityManager.registerIsAppInForegroundListener { appInBg.onNext(it) }
        // React only once the app is in the foreground and the sign-in status is known
        Observable
                .combineLatest(
                        appInBg.skipWhile { !it },
                        trackSignInStatusUseCase().skipWhile(TokenFilter),
                        BiFunction { a: Boolean, _: Any -> a }
                )
                .observeOn(Schedulers.single())
                .doOnNext(RefreshOnEachHandler(this))
                .fireAndForget()
    }
}

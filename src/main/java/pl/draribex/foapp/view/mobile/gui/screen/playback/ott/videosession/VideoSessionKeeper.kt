/*
 * Keeps one video session alive at a time by pinging the server through the injected ping use
 * case, and deletes that session when it is stopped. startKeepAlive always calls stop first, so
 * only one ping subscription exists at a time. Both methods share the session id, prolong URL and
 * listener fields. The ping stream retries failures with a delay and gives up after too many
 * failures in a row or on a 4xx error. When it gives up, it reports the error and calls the
 * caller's listener on the main thread.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.model.player.VideoSession
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the current video session alive by pinging the server periodically.
 *
 * When the session is stopped, it is deleted on the server.
 */
object VideoSessionKeeper : KoinComponent {

    /**
     * Holds the single ping subscription. clear disposes it but leaves the container usable for
     * the next startKeepAlive.
     */
    private val disposables = CompositeDisposable()

    //==========================================================================
    private val pingVideoSessionUseCase: PingVideoSessionUseCase by inject()

    private val deleteVideoSessionUseCase: DeleteVideoSessionUseCase by inject()
    //==========================================================================

    private var sessionId: String = ""
    /**
     * Set by startKeepAlive only after every check passes, and blanked by stop, so a blank
     * sessionId means there is nothing to delete.
     */
    private var prolongUrl: String = ""
    /**
     * Starts as a no-op and goes back to a no-op in stop, so the previous caller's lambda is not
     * held after stopping.
     */
    private var expiredListener: (Throwable) -> Unit = { error ->
        // nothing to do here
    }

    /**
     * SocketTimeoutException is itself an IOException, so it must be tested before the IOException
     * branch to get its own title.
     */
    fun reportToCrashlytics(e: Throwable, session: VideoSession) {
        // An expired video session is left out of the report. Every other error is reported
        // together with the session.
        if (e is NetworkException) {
            // Expired sessions are not reported
            if (e.errorType != NetworkException.ErrorType.VIDEO_SESSION_EXPIRED) {
                e.report(
                    title = "VideoSession ping - unexpected network exception",
                    message = "session=$session ${e.toShortString()}"
                )
            }
        } else if (e is SocketTimeoutException) {
            e.report(
                title = "VideoSession ping timed out (socket timeout)",
                message = "session=$session"
            )
        } else if (e is IOException) {
            e.report(
                title = "VideoSession ping failed - IOException",
                message = "session=$session"
            )
        } else {
            e.report(
                title = "VideoSession ping - unexpected exception",
                message = "session=$session ${e::class.java.simpleName}"
            )
        }
    }

    /**
     * Starts prolonging the given video session every prolong interval.
     *
     * @param session           VideoSession session information retrieved from stream params
     * @param expiredListener   called when pinging the session finally fails
     */
    fun startKeepAlive(session: VideoSession, expiredListener: (error: Throwable) -> Unit) {
        // stop runs before any check, so an EMPTY session, a zero timeout or a blank id still ends
        // and deletes the previously kept session.
        Timber.d("startKeepAlive() $session")
        // Stop any previously kept session first
        stop()

        // No more session
        if (session == VideoSession.EMPTY) {
            return
        }

        // Calculate session timeout
        val now: Long = session.now
        val till: Long = session.till
        // timeout in milliseconds
        val timeout: Long = till - now
        // No timeout
        if (timeout == 0L) {
            // Only an exact zero returns here; a till before now gives a negative timeout, which
            // carries on.
            return
        }
        // No session id
        if (session.id.isBlank()) {
            return
        }

        this.sessionId = session.id
        this.prolongUrl = session.prolongUrl
        this.expiredListener = expiredListener

        // The timeout is in milliseconds, so 150000 logs "2 min. 30 sec.". The next two values are
        // seconds, so 90 logs "1 min. 30 sec.".
        Timber.d("startKeepAlive() timeout=${timeout / 60000} min. ${timeout / 1000 % 60} sec.")
        Timber.d("startKeepAlive() prolongInterval=${session.prolongInterval / 60} min. ${session.prolongInterval % 60} sec.")
        Timber.d("startKeepAlive() errorInterruptTime=${session.errorInterruptTime / 60} min. ${session.errorInterruptTime % 60} sec.")

        // Integer division: errorInterruptTime 300 with prolongInterval 60 gives 5. Failures seen
        // with counter 0 to 4 are retried, and the sixth failure in a row ends the stream.
        val maxRetry = session.errorInterruptTime  / session.prolongInterval
        // Reset by every successful ping through doOnComplete, so it counts only failures in a
        // row.
        val retryCounter = AtomicInteger()
        Timber.d("params: maxRetry=$maxRetry")

        // Pings the server every prolong interval (the first tick is skipped).
        // Failures are retried until maxRetry attempts in a row have failed;
        // client errors (4xx) stop the retries at once.
        var isFirstSkipped = false
        // retryWhen resubscribes the whole interval, whose tick 0 fires at once. isFirstSkipped
        // stays true after the first subscription, so each retry pings right after its delay
        // instead of skipping again.
        val disposable =
            Completable.fromPublisher(
                Observable.interval(0, session.prolongInterval.toLong(), TimeUnit.SECONDS)
                    .flatMapCompletable {
                        if (!isFirstSkipped) {
                            isFirstSkipped = true
                            Completable.complete()
                        }
                        else {
                            pingVideoSessionUseCase.pingVideoSession(
                                sessionId,
                                prolongUrl
                            ).doOnComplete { retryCounter.set(0) }
                        }
                    }.toFlowable<Any>()
                    .retryWhen { thObservable ->
                        thObservable.flatMap { e: Throwable ->
                            Timber.w("retry: exception: ${e::class.java.name} tries: $retryCounter / $maxRetry")

                            // The limit is checked before the error kind, so even timeouts and IO
                            // errors stop once it is reached. getAndIncrement counts every
                            // failure, including those that stop at once.
                            if (retryCounter.getAndIncrement() >= maxRetry) {
                                Timber.w("retry: attempts till now: $retryCounter / $maxRetry")

                                reportToCrashlytics(e, session)

                                return@flatMap Flowable.error<Long>(e)
                            } else if (e is TimeoutException || e is IOException) {
                                Timber.w("retry: due to exception: ${e::class.java.simpleName} next attempt: ${session.prolongInterval.toLong() / 4} sec. ")
                                // Emitting the timer value resubscribes upstream after a quarter
                                // interval, for example 15 s for a 60 s interval.
                                return@flatMap Flowable.timer(
                                    session.prolongInterval.toLong() / 4,
                                    TimeUnit.SECONDS
                                )
                            } else if (e is NetworkException && (e.code in 400 until 500)) {
                                // Reached only by errors that are neither timeouts nor IO errors;
                                // a 4xx code ends the stream without using up the retry count.
                                Timber.w("retry: no retry: exception ${e::class.java.simpleName} stops!")

                                reportToCrashlytics(e, session)

                                return@flatMap Flowable.error<Long>(e)
                            } else {
                                Timber.w("retry: default behavior: stats: $retryCounter / $maxRetry")
                                // Any other error waits a full prolong interval before the next
                                // attempt.
                                return@flatMap Flowable.timer(
                                    session.prolongInterval.toLong(),
                                    TimeUnit.SECONDS
                                )
                            }
                        }
                    }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("pingSuccess")
                    }, {
                        Timber.w("pingFailed ${it.message}")
                        // Reads the field when the error arrives, so it calls whatever listener is
                        // current; observeOn puts this call on the main thread.
                        this.expiredListener.invoke(it)
                    }
                )

        disposables.add(disposable)
    }

    fun stop() {
        Timber.d("stop $sessionId")

        // Reset before clear, so the old caller's lambda is released even though the subscription
        // it belongs to is disposed.
        this.expiredListener = { error -> }
        disposables.clear()

        if (sessionId.isNotBlank()) {
            // Uses the id and URL before they are blanked below, so this call has to come first.
            deleteVideoSessionUseCase.deleteVideoSession(sessionId, prolongUrl)
                .fireAndForget()
        }

        // Blanking the fields makes a second stop skip the delete call.
        sessionId = ""
        prolongUrl = ""
    }
}

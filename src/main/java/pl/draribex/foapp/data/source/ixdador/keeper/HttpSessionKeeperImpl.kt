package pl.draribex.foapp.data.source.ixdador.keeper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import kotlin.math.min

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper

import timber.log.Timber

/**
 * Keeps HTTP session alive using [IxdaDorRemoteService.putHttpSession]:
 * - Connectivity errors and 5xx errors are retried with increasing delays
 * - 4xx errors are passed to [errorListener] and keep-alive stops,
 *   except on the first request when the error type is HTTP_SESSION_EXPIRED, which is retried
 * 
 * Retry delays for retryable errors: 1s, 1min, 3min, 5min, 10min, 15min
 */
class HttpSessionKeeperImpl(
    val ixdaDorRemoteService: IxdaDorRemoteService,
    val serverTimeDao: ServerTimeDao,
) : HttpSessionKeeper {

    companion object {
        private var instance: HttpSessionKeeperImpl? = null

        /**
         * One keeper for the process, so start and stop always act on the same heartbeat.
         */
        @Synchronized
        fun getInstance(ixdaDorRemoteService: IxdaDorRemoteService, serverTimeDao: ServerTimeDao): HttpSessionKeeperImpl =
            instance ?: HttpSessionKeeperImpl(ixdaDorRemoteService, serverTimeDao).also { instance = it }
    }

    /**
     * Counts consecutive failures since the last success; it selects the retry delay.
     */
    var retryAttempt: Int = 0
    private var isRunning: Boolean = false
    private val disposables = CompositeDisposable()
    private var errorListener: ((Throwable) -> Unit) = {}

    // Retry delays in milliseconds: 1s, 1min, 3min, 5min, 10min, 15min
    private val RETRY_INTERVALS_MS = arrayOf(1_000, 60_000, 180_000, 300_000, 600_000, 900_000)

    override fun start(newErrorListener: ((Throwable) -> Unit)) {
        Timber.d("start()")
        // The listener is replaced even when already running, so the newest caller receives later
        // errors.
        errorListener = newErrorListener
        if (!isRunning) {
            isRunning = true
            Timber.d("start() - fresh start")
            retryAttempt = 0
            scheduleNextHeartbeat(0, true)
        } else {
            Timber.d("start() - already started")
        }
    }

    override fun stop() {
        Timber.d("stop() isRunning=$isRunning")
        isRunning = false
        errorListener = {}
        // Clearing disposes pending timers and requests, so no further heartbeat is scheduled
        // after stop.
        disposables.clear()
    }

    fun scheduleNextHeartbeat(delayMs: Long, isFirstReq: Boolean) {
        val minutes = delayMs / 1000 / 60
        val seconds = (delayMs / 1000) % 60
        Timber.d("scheduleNextHeartbeat next=${minutes}min ${seconds}sec")
        Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
            .concatMap {
                ixdaDorRemoteService.putHttpSession()
            }.mapNetworkExceptions()
            .subscribe({
                Timber.d("updateSessionSuccess ${it.till}")
                retryAttempt = 0
                it.now?.let { now -> serverTimeDao.updateServerTime(now) }
                // The next heartbeat fires halfway to the session's expiry, with isFirstReq false,
                // so the HTTP_SESSION_EXPIRED exemption only covers the initial call.
                it.till?.let { till -> scheduleNextHeartbeat((till - serverTimeDao.currentTimeInMillis()) / 2, false) }
            }, { error ->
                Timber.w("updateSessionError ${error::class.java.simpleName} ${error.message} isRunning=$isRunning")
                val shouldRetry = when (error) {
                    is SocketTimeoutException,
                    is UnknownHostException,
                    is NoRouteToHostException -> true
                    // 500 errors are server-side issues - treat as retryable
                    is NetworkException -> when {
                        error.code in 500..599 -> true
                        // Checked before the 4xx rule so HTTP_SESSION_EXPIRED on the very
                        // first request is retried even with a 4xx code; on later requests the same
                        // error stops keep-alive.
                        error.errorType == NetworkException.ErrorType.HTTP_SESSION_EXPIRED && isFirstReq -> true
                        error.code in 400..499 -> false
                        else -> true
                    }
                    else -> true
                }
                if (shouldRetry) {
                    retryAttempt++
                    val delay = RETRY_INTERVALS_MS[min(retryAttempt, RETRY_INTERVALS_MS.size) - 1]
                    Timber.w("updateSessionError - retry ($retryAttempt) after ${delay}ms")
                    scheduleNextHeartbeat(delay.toLong(), false)
                } else {
                    Timber.w("updateSessionError - propagating error and stopping keep-alive")
                    // Clearing isRunning lets a later start() begin fresh with retryAttempt 0 and
                    // a first request.
                    isRunning = false
                    errorListener(error)
                }
            }).addTo(disposables)
    }
}

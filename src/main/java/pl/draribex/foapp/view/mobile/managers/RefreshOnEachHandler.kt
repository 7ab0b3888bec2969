/*
 * Takes foreground flags from an Rx stream and keeps all its state on the manager: isStarted,
 * wasInBackground and the disposables holding the running interval. Each tick goes to
 * CyclicRefreshConsumer and each error to ErrorLogConsumer.
 */
package pl.draribex.foapp.view.mobile.managers

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Starts the cyclic subscriber detail refresh while the app is in the foreground and stops it in
 * the background; coming back from the background refreshes at once.
 */
class RefreshOnEachHandler(private val manager: SubscriberDetailRefreshManager) : Consumer<Boolean> {
    override fun accept(isInForeground: Boolean) {
        manager.run {
            if (isInForeground) {
                // Repeated true flags start no second interval.
                if (!isStarted) {
                    isStarted = true
                    // A first start waits the full 300 s; after any background period the first
                    // tick comes at 0 s, then one every 300 s.
                    val initialDelay = if (wasInBackground) 0L else REFRESH_INTERVAL_S
                    Timber.d("Start subscriber detail cyclic refresh with interval=${REFRESH_INTERVAL_S}s")
                    disposables.add(
                        Observable.interval(initialDelay, REFRESH_INTERVAL_S, TimeUnit.SECONDS)
                            .subscribe(CyclicRefreshConsumer(this), ErrorLogConsumer(Timber.Forest))
                    )
                }
            } else {
                // Nothing here sets it back to false.
                wasInBackground = true
                if (isStarted) {
                    isStarted = false
                    Timber.d("Stop subscriber detail cyclic refresh")
                    disposables.clear()
                }
            }
        }
    }

    private companion object {
        const val REFRESH_INTERVAL_S = 300L
    }
}

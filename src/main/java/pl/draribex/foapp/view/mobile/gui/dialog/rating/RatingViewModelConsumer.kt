/*
 * A Consumer whose behaviour is chosen by classId. With id 0, captured is a RatingViewModel and
 * the value is a Throwable, which is logged and posted to errorLiveData. With any other id,
 * captured is a SubscriberDetailRefreshManager and the value is a (foreground, signedIn) pair of
 * Booleans, which starts or stops a periodic refresh. Between calls, state lives in the manager's
 * isStarted and wasInBackground flags. A captured object or value of the wrong type makes a cast
 * throw.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.managers.SubscriberDetailRefreshManager
import pl.draribex.foapp.view.mobile.managers.CyclicRefreshConsumer
import pl.draribex.foapp.view.mobile.managers.ErrorLogConsumer

import timber.log.Timber

/**
 * Shared consumer: 0 reports a rating error, any other id drives the subscriber detail refresh.
 */
class RatingViewModelConsumer(private val captured: Any, private val classId: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (classId) {
            0 -> {
                val model: BaseViewModel = captured as RatingViewModel
                val error = it as Throwable
                Timber.e(error)
                model.errorLiveData.postValue(error)
            }

            else -> {
                val manager = captured as SubscriberDetailRefreshManager
                val pair = it as Pair<*, *>
                val foreground = pair.first as Boolean
                val signedIn = pair.second as Boolean
                // For example, (true, false) gives false, which stops a running refresh.
                val refresh = foreground && signedIn
                Timber.d("refreshSubscriberPeriodically=$refresh (foreground=$foreground, signedIn=$signedIn)")
                if (refresh) {
                    val wasInBackground = manager.wasInBackground
                    // This guard keeps a single timer, so repeated (true, true) values do not
                    // stack subscriptions.
                    if (!manager.isStarted) {
                        manager.isStarted = true
                        Timber.d("Start subscriber detail cyclic refresh. Interval=900s refreshImmediately=$wasInBackground")
                        // If the previous value had foreground=false, the first tick comes at 0s
                        // and then every 900s. Otherwise the first tick waits 900s.
                        val observable = Observable.interval(if (wasInBackground) 0L else 900L, 900L, TimeUnit.SECONDS)
                        // Each tick goes to CyclicRefreshConsumer. Errors are logged, and
                        // completion and subscription are ignored.
                        val observer = LambdaObserver<Long>(
                                CyclicRefreshConsumer(manager),
                                ErrorLogConsumer(Timber.Forest),
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer())
                        observable.subscribe(observer)
                        manager.disposables.add(observer)
                    }
                } else if (manager.isStarted) {
                    manager.isStarted = false
                    Timber.d("Stop subscriber detail cyclic refresh")
                    manager.disposables.clear()
                }
                manager.wasInBackground = !foreground
            }
        }
    }

}

/*
 * Exposes a Reactive Streams Publisher as LiveData: subscribing when observers become active and
 * cancelling when they go inactive. Items are posted with postValue, so any thread may emit, and
 * errors go to errorLiveData.
 */
package pl.draribex.foapp.apputils.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicReference

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class PublisherLiveData<T>(private val publisher: Publisher<T>,
                           private val errorLiveData: MutableLiveData<Throwable?>
) : LiveData<T>() {

    private val subscriber: AtomicReference<LiveDataSubscriber?> = AtomicReference()

    override fun onActive() {
        val s = LiveDataSubscriber()
        subscriber.set(s)
        publisher.subscribe(s)
    }

    override fun onInactive() {
        subscriber.getAndSet(null)?.get()?.cancel()
    }

    private inner class LiveDataSubscriber : AtomicReference<Subscription?>(), Subscriber<T> {
        override fun onComplete() {
            // Clears the reference only if this is still the current subscriber, so a stale
            // subscriber cannot wipe a newer one.
            subscriber.compareAndSet(this, null)
        }

        override fun onError(ex: Throwable) {
            subscriber.compareAndSet(this, null)
            errorLiveData.postValue(ex)
        }

        override fun onNext(t: T) {
            postValue(t)
        }

        override fun onSubscribe(s: Subscription) {
            // Keeps only the first Subscription and cancels any later one; demand is unbounded.
            if (compareAndSet(null, s)) {
                s.request(java.lang.Long.MAX_VALUE)
            } else {
                s.cancel()
            }
        }
    }

}

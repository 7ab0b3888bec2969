/*
 * A LiveData that delivers each setValue at most once to each observer. Each observer is wrapped,
 * and the wrappers are tracked per owner. setValue marks every tracked wrapper as pending, and a
 * wrapper forwards only when it clears its own flag. A newly added wrapper starts with no pending
 * flag, so it does not receive the value that was already stored.
 */
package pl.draribex.foapp.apputils.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MediatorLiveData<T>() {

    private val observers = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>?>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val wrapper = ObserverWrapper<T>(observer)

        // Sets are concurrent, so adding a wrapper while setValue iterates over them is allowed.
        observers[owner]?.also { observersForOwner ->
            observersForOwner.add(wrapper)
        } ?: run {
            val observersForOwner = Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<T>, Boolean>())
            observersForOwner.add(wrapper)
            observers[owner] = observersForOwner
        }

        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T?>) {
        // Either a wrapper or the original observer can be passed in. The matching wrappers are
        // unregistered from LiveData, and an owner whose set becomes empty is dropped.
        observers.entries.forEach { entry ->
            val matching = entry.value?.filter { it == observer || it.observer == observer }.orEmpty()
            matching.forEach { wrapper ->
                entry.value?.remove(wrapper)
                if (wrapper != observer) super.removeObserver(wrapper)
            }
            if (matching.isNotEmpty()) {
                if (entry.value?.isEmpty() == true) {
                    observers.remove(entry.key)
                }
            }
        }

        // This covers an argument that is itself a wrapper, or one that was registered directly.
        super.removeObserver(observer)
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        // The entry is removed first, so the removeObserver calls that LiveData makes afterwards
        // find nothing left to clean.
        observers.remove(owner)

        // LiveData removes the owner's observers one at a time through the overridden
        // removeObserver, which also cleans up the wrapper map.
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(value: T) {
        // The flags are raised before super.setValue dispatches, so each wrapper lets exactly this
        // value through once.
        observers.forEach { (_, observersForOwner) ->
            observersForOwner?.forEach { observerWrapper ->
                observerWrapper.pending.set(true)
            }
        }

        super.setValue(value)
    }

    class ObserverWrapper<T>(
        val observer: Observer<in T?>
    ) : Observer<T?> {

        val pending = AtomicBoolean(false)

        override fun onChanged(event: T?) {
            // compareAndSet makes the flag one-shot, so a second dispatch of the same value, such
            // as on reactivation, is dropped.
            if (pending.compareAndSet(true, false)) observer.onChanged(event)
        }
    }
}

/*
 * A MutableLiveData that ignores setValue and postValue when the new value equals the current one
 * by equals. passAlways is an exemption set that is always empty.
 */
package pl.draribex.foapp.apputils.livedata

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

class DistinctUntilChangeLiveData<T> : MutableLiveData<T>() {

    private val passAlways: Set<T> = emptySet()

    @CallSuper
    override fun postValue(newValue: T) {
        // The comparison uses the value stored now, not a value still waiting from an earlier
        // post.
        if (passAlways.contains(newValue) || newValue != value) {
            super.postValue(newValue)
        }
    }

    @MainThread
    @CallSuper
    override fun setValue(newValue: T) {
        if (passAlways.contains(newValue) || newValue != value) {
            super.setValue(newValue)
        }
    }
}

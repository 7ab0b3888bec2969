/*
 * Property delegate for fragments that holds a value only while the fragment's view exists. When
 * the fragment is created, it starts watching viewLifecycleOwnerLiveData. Each new view lifecycle
 * gets an observer that, on destroy, runs doBeforeClear on the value and then drops it, so the
 * next view must set the value again.
 */
package pl.draribex.foapp.apputils.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(
    val fragment: Fragment,
    private val doBeforeClear: (T) -> Unit
) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A null owner is emitted when the view goes away, and the safe calls skip it.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value?.let {
                                doBeforeClear(it)
                            }
                            _value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Throws when read before the first set or after the view was destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

/**
 * A property that holds its value while the fragment's view exists; doBeforeClear runs on it before
 * the view is destroyed.
 */
fun <T : Any> Fragment.autoCleared(doBeforeClear: (T) -> Unit = AutoClearedValueNoOp) =
    AutoClearedValue(this, doBeforeClear)

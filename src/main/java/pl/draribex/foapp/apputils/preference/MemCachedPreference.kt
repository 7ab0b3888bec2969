/*
 * Lets a property delegate read its stored preference once and serve later reads from memory.
 * Writes store the value to SharedPreferences and then replace the cached copy.
 */
package pl.draribex.foapp.apputils.preference

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Preference that holds its value in memory
 */
class MemCachedPreference<T>(
    preferences: SharedPreferences,
    name: String,
    private val defaultValue2: T
) : Preference<T>(preferences, name, defaultValue2) {

    private var inMemoryValue: T? = null

    @SuppressWarnings("unchecked")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null means not yet loaded. The first read fills the cache from storage, falling back to
        // defaultValue2.
        if (inMemoryValue == null) {
            inMemoryValue = getValue(name, defaultValue2)
        }
        return inMemoryValue as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
        inMemoryValue = value
    }
}

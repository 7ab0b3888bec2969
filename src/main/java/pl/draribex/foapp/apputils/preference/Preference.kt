/*
 * Property delegate that ties a Kotlin property to one SharedPreferences key and reads or writes
 * that key on every access. The runtime type of the value, or of the default on reads, picks the
 * typed getter or putter. Only String, Int, Boolean, Long and Float are handled; any other type
 * throws IllegalArgumentException.
 */
package pl.draribex.foapp.apputils.preference

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class Preference<T>(
    protected val prefs: SharedPreferences,
    protected val name: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    @Suppress("NewApi")
    @SuppressLint("CommitPrefEdits")
    protected fun <T> putPreference(name: String, value: T) = with(prefs.edit()) {
        // A null value matches no branch and throws too. apply() updates the in-memory preferences
        // at once and writes to disk in the background.
        when (value) {
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Long -> putLong(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("Not supported type")
        }.apply()
    }

    open override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getValue(name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }

    protected fun <T> getValue(name: String, def: T): T = with(prefs) {
        // A null default matches no branch, so it throws as well.
        val res: Any? = when (def) {
            is String -> getString(name, def)
            is Int -> getInt(name, def)
            is Boolean -> getBoolean(name, def)
            is Long -> getLong(name, def)
            is Float -> getFloat(name, def)
            else -> throw IllegalArgumentException("Not supported type")
        }
        res as T
    }

}

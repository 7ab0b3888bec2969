/*
 * Helpers that copy values into maps or a Bundle only when they carry content, turning collections
 * into comma-separated text.
 */
package pl.draribex.foapp.data.source.utils

import android.os.Bundle

internal fun addNumberToMap(name: String, value: Int?, map: MutableMap<String, in Any>) {
    if (value != null && value > 0) {
        map[name] = value
    }
}

internal fun addListToMap(name: String, list: List<Any>?, map: MutableMap<String, in Any>) {
    if (!list.isNullOrEmpty()) {
        map[name] = list
    }
}

internal fun addTextToMap(name: String, value: Any?, map: MutableMap<String, in String>) {
    if (value != null) {
        val text = value.getStringValue()
        // value != 0 only matches an Int zero, so 0 is skipped while the text "0" or 0L is kept;
        // an empty collection gives empty text and is skipped too.
        if (text.isNotEmpty() && value != 0) {
            map[name] = text
        }
    }
}

fun Any.getStringValue(): String {
    val str = toString()
    // A collection's toString gives "[a, b]", and dropping the first and last characters leaves
    // "a, b".
    return if (this is java.util.AbstractCollection<*> || this is kotlin.collections.AbstractCollection<*>) {
        // removes [ ... ] chars
        str.substring(1, str.length - 1)
    } else {
        str
    }
}

fun addToBundle(map: Map<String, Any?>?, bundle: Bundle): Unit? =
    map?.forEach { (name, value) -> addToBundle(name, value, bundle) }

fun addToBundle(key: String, value: Any?, bundle: Bundle) {
    if (value != null) {
        val text = value.getStringValue()
        if (text.isNotEmpty() && value != 0) {
            bundle.putString(key, text)
        }
    }
}

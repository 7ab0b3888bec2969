package pl.draribex.foapp.apputils.collections

import androidx.collection.ArrayMap
import androidx.databinding.ObservableList

fun <K, V> Map<K, V>.toArrayMap(): ArrayMap<K, V> {
    // Sized to the source map up front so that putAll does not need to grow it.
    return ArrayMap<K, V>(this.size).also { it.putAll(this) }
}

/**
 * Replaces the list's content with the given items.
 */
fun <T> ObservableList<T>.update(items: List<T>) {
    clear()
    addAll(items)
}

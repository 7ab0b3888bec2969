/*
 * Unions into a new insertion-ordered set, keeping this set's elements first.
 */
package kotlin.collections

import java.util.LinkedHashSet

fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    val result: LinkedHashSet<T>
    val elementsCollection = elements as? Collection<T>
    // Non-Collection input has no known size, so twice this set's size is assumed.
    result = LinkedHashSet(mapCapacity(elementsCollection?.let { this.size + it.size } ?: (this.size * 2)))
    result.addAll(this)
    result.addAll(elements)
    return result
}

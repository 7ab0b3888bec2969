/*
 * Stateless BiFunction that concatenates two row collections into a new list, elements of the
 * first argument first; INSTANCE is the single shared instance.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.BiFunction

class DetailsViewModelRowsMerger : BiFunction<List<Any?>, Iterable<Any?>, List<Any?>> {
    override fun apply(list: List<Any?>, iterable: Iterable<Any?>): List<Any?> {
        return list.plus(iterable)
    }

    companion object {
        @JvmField
        val INSTANCE = DetailsViewModelRowsMerger()
    }
}

/*
 * Remembers and restores a section's scroll position through its firstVisibleItemPosition field;
 * the section lambda is called on every scroll event, so whichever section it returns at that
 * moment receives the position.
 */
@file:JvmName("BaseSectionUiKt")

package pl.draribex.foapp.view.mobile.gui.model.section

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T : BaseSectionUi> RecyclerView.observeAndSavePosition(section: () -> T?) {
    addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            section()?.apply {
                // Non-linear layout managers store 0.
                this.firstVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: 0
            }
        }
    })
}

fun <T : BaseSectionUi> RecyclerView.restorePosition(ui: T) {
    scrollToPosition(ui.firstVisibleItemPosition)
}

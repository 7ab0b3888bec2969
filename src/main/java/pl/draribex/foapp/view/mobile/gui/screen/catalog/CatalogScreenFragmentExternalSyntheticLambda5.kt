/*
 * Syncs the sort spinner adapter with each new list of available sort orders. It signals the
 * adapter's one row as removed, inserted or changed, stores the list, and then resets the
 * selection to the first order.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.Observer

import pl.draribex.foapp.domain.model.SortOrder

class CatalogScreenFragmentExternalSyntheticLambda5(val adapter: SortSpinnerAdapter) : Observer<List<SortOrder>?> {

    override fun onChanged(value: List<SortOrder>?) {
        // A null list is ignored, and a list equal to the current one changes nothing, not even
        // the selection.
        val value = value ?: return
        if (adapter.items != value) {
            if (adapter.items != value) {
                val items = adapter.items
                // The spinner occupies a single row that appears, disappears or changes with the orders
                if (value.isEmpty() && items.isNotEmpty()) {
                    adapter.notifyItemRemoved(0)
                    // When the orders vanish, the selection falls back to NotSorted before the
                    // empty list is stored.
                    adapter.onOrderSelected(SortOrder.NotSorted)
                } else if (value.isNotEmpty() && items.isEmpty()) {
                    adapter.notifyItemInserted(0)
                } else if (value.isNotEmpty() && items.isNotEmpty()) {
                    adapter.notifyItemChanged(0)
                }
                // Items is replaced only after the branches above have read the old list to choose
                // the notification.
                adapter.items = value
            }
            // Any real change of orders selects element 0 and reports it, so a new two-order list
            // always starts on its first order.
            if (adapter.items.isNotEmpty()) {
                val order = adapter.items[0]
                adapter.selectedOrder = order
                adapter.onOrderSelected(order)
            }
        }
    }
}

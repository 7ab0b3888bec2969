/*
 * Shows a single header row in a RecyclerView, holding a title and a sort-order spinner, and
 * reports each pick through onOrderSelected. The row exists only while items is non-empty. Setting
 * selectedCategory copies its name into title and rebinds the row with a Title payload, which
 * updates only the text. A full bind rebuilds the spinner from items and reselects selectedOrder.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CatalogSpinnerItemBinding
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi

class SortSpinnerAdapter(val onOrderSelected: (SortOrder) -> Unit) :
    RecyclerView.Adapter<SortSpinnerAdapter.ViewHolder>() {
    var selectedOrder: SortOrder = SortOrder.NotSorted
    var title = ""
    /**
     * This is a plain property with no notification. A new list changes the row count and the
     * spinner entries only when the adapter is next told to rebind.
     */
    var items = emptyList<SortOrder>()

    /**
     * The picked category names the sort row; only its title is rebound.
     */
    var selectedCategory: CategoryUi = CategoryUi.NONE
        set(value) {
            field = value
            title = value.name
            if (items.isNotEmpty()) notifyItemChanged(0, Payload.Title)
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A pool limit of 0 for this view type means a detached row is never kept for reuse, so
        // each new row is inflated afresh.
        recyclerView.recycledViewPool.setMaxRecycledViews(R.layout.catalog_spinner_item, 0)
    }

    sealed class Payload {
        object Title : Payload()
    }

    class ViewHolder(val binding: CatalogSpinnerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * There is at most one row, whatever the list length: 0 when items is empty, otherwise 1.
     */
    override fun getItemCount() = if (items.isEmpty()) 0 else 1

    override fun getItemViewType(position: Int) = R.layout.catalog_spinner_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.catalog_spinner_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // If any payload is Title, only the text is set and the full bind is skipped. Other
        // payload kinds are passed over, and an empty payload list falls through to the full bind.
        // Empty items returns without binding.
        payloads
            .forEach {
                if (items.isEmpty()) return
                when (it) {
                    // Only the title changed, so the spinner is left untouched
                    Payload.Title -> {
                        holder.binding.title.text = title
                        return
                    }
                    else -> return@forEach
                }
            }
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(items) {
        val stringItems = map {
            when (it) {
                SortOrder.TitleDesc -> R.string.sort_z_a
                SortOrder.TitleAsc -> R.string.sort_a_z
                SortOrder.SinceDesc -> R.string.sort_newest
                SortOrder.SinceAsc -> R.string.sort_oldest
                SortOrder.RatingDesc -> R.string.sort_rating
                SortOrder.CreatedAtDesc -> R.string.sort_newly_added
                // NotSorted maps to an empty label. YearAsc and YearDesc reuse the labels of
                // SinceAsc and SinceDesc.
                SortOrder.NotSorted -> R.string.empty_text
                SortOrder.YearAsc -> R.string.sort_oldest
                SortOrder.YearDesc -> R.string.sort_newest
            }
        }
            .map { ResProvider.getString(it) }
            .toTypedArray()
        val spinnerAdapter = ArrayAdapter(
            holder.itemView.context,
            R.layout.item_sort_order,
            stringItems
        )
        spinnerAdapter.setDropDownViewResource(R.layout.item_sort_order_dropdown)
        holder.binding.title.text = title
        holder.binding.sortSpinner.adapter = spinnerAdapter
        // Selects the index of selectedOrder, or 0 when it is absent. For example, items
        // [TitleAsc, RatingDesc] with NotSorted selects index 0.
        holder.binding.sortSpinner.setSelection(indexOf(selectedOrder).takeIf { it >= 0 } ?: 0)
        holder.binding.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes the same items list that built the labels, so the chosen label
                // and the order stay aligned.
                selectedOrder = get(position)
                onOrderSelected(selectedOrder)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}

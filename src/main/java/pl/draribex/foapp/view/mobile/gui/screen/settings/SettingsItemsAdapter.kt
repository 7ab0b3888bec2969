/*
 * Displays SettingsItem values, each in a settings_list_item row inflated via data binding, and
 * reports row taps with the tapped item. ListAdapter diffs each submitted list against the current
 * one using DIFFER, so only changed rows are rebound. Binding sets the item on the layout's item
 * variable and attaches a listener for that item.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SettingsListItemBinding

class SettingsItemsAdapter : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(DIFFER) {
    companion object {
        private val DIFFER by lazy {
            object : DiffUtil.ItemCallback<SettingsItem>() {
                /**
                 * Called only for pairs already matched by type, so an item whose type is
                 * unchanged but whose other fields differ keeps its row and is rebound.
                 */
                override fun areContentsTheSame(
                    oldItem: SettingsItem,
                    newItem: SettingsItem
                ): Boolean {
                    return oldItem == newItem
                }

                // Items are identified by their type
                override fun areItemsTheSame(
                    oldItem: SettingsItem,
                    newItem: SettingsItem
                ): Boolean {
                    return oldItem.type == newItem.type
                }

            }
        }
    }

    var onItemClick: (SettingsItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SettingsListItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.settings_list_item,
            null,
            false
        )
        return SettingsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SettingsItemViewHolder) {
            val item = getItem(position)
            binding.item = item
            // The listener captures the item read at bind time; rebinding the row replaces it with
            // the current item.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}

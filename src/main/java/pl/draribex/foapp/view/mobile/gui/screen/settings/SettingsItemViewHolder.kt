/*
 * Wraps a settings list item binding, passing its root to RecyclerView and keeping the binding.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsListItemBinding

class SettingsItemViewHolder(val binding: SettingsListItemBinding): RecyclerView.ViewHolder(binding.root)

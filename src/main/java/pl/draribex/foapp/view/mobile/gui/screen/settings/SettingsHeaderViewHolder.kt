/*
 * Wraps a settings header binding, passing its root view to RecyclerView and keeping the binding.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsHeaderBinding

class SettingsHeaderViewHolder(val binding: SettingsHeaderBinding): RecyclerView.ViewHolder(binding.root)

/*
 * Keeps the inflated row binding so the adapter can set its text, check state and click listener.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageItemBinding

class SettingsLanguageItemViewHolder(val binding: SettingsLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Shows language rows in a RecyclerView and keeps a single-choice selection among them. The owner
 * fills the public items list and refreshes the adapter itself. A tap on a row first reports the
 * tapped item through the callback, then marks as selected each item whose code equals the tapped
 * one, then rebinds every row.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageItemBinding

class SettingsLanguageAdapter(private val languageClickAction: (SettingsLangUi) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<SettingsLangUi>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsLanguageItemViewHolder).run {
            items[position].let { item ->
                binding.langEntry.text = item.displayName
                binding.langEntry.isChecked = item.isSelected
                binding.root.setOnClickListener {
                    languageClickAction(item)
                    // Matches by languageCode, so two entries sharing a code would both end up
                    // selected.
                    items.forEach { it.isSelected = it.languageCode == item.languageCode }
                    // Rebinds all rows so the previously checked entry is shown unchecked.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SettingsLanguageItemBinding>(
                LayoutInflater.from(parent.context), R.layout.settings_language_item, null, false
        )
        return SettingsLanguageItemViewHolder(binding)
    }
}

/*
 * Supplies a list with exactly one header row, inflated from settings_header via data binding, and
 * forwards taps on its header view to a replaceable callback. The view holder keeps the binding so
 * onBindViewHolder can reach the header view when it attaches the listener.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SettingsHeaderBinding

class SettingsHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_COUNT = 1
    }

    /**
     * Read at tap time, so a callback set after binding still applies; the default does nothing.
     */
    var onItemClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SettingsHeaderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.settings_header,
            null,
            false
        )
        return SettingsHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SettingsHeaderViewHolder){
            binding.header.setOnClickListener {
                onItemClick.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }
}

/*
 * Data-binding adapter that submits a bound list to whichever renderer adapter the RecyclerView
 * already has.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import timber.log.Timber

object RecyclerViewBinding {
    @JvmStatic
    @BindingAdapter("list")
    fun bindList(view: RecyclerView, list: List<RenderableListItem>?) {
        // A null list leaves the current contents as they are instead of clearing them.
        if (list == null) {
            return
        }

        // The enum branch casts without a check, so a list bound to an EnumRendererAdapter must
        // hold only EnumRenderableListItem entries.
        when (view.adapter) {
            is EnumRendererAdapter -> (view.adapter as EnumRendererAdapter).submitList(list.toList() as List<EnumRenderableListItem<*>>)
            is ClassRendererAdapter<*> -> (view.adapter as ClassRendererAdapter<RenderableListItem>).submitList(list.toList())
            else -> Timber.d("no adapter found")
        }
    }
}

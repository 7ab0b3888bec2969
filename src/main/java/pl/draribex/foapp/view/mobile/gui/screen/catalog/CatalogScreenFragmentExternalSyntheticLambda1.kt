/*
 * Passes each new page stream of catalog items to the grid adapter.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.Observer
import androidx.paging.PagingData

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassPagingDataRendererAdapter

class CatalogScreenFragmentExternalSyntheticLambda1(
    val gridAdapter: ClassPagingDataRendererAdapter<RenderableListItem>,
    val fragment: CatalogScreenFragment
) : Observer<PagingData<RenderableListItem>> {

    override fun onChanged(value: PagingData<RenderableListItem>) {
        // Submitting against the view lifecycle rather than the fragment's own ties the paging
        // work to the view, so it is cancelled once the view is destroyed.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        gridAdapter.submitData(lifecycle, value)
    }
}

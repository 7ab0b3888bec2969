/*
 * Pushes each new list of section rows to the section adapter.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.Observer

import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi

class CatalogScreenFragmentExternalSyntheticLambda4(
    val fragment: CatalogScreenFragment,
    val sectionAdapter: EnumRendererAdapter
) : Observer<List<BaseSectionUi>> {

    override fun onChanged(value: List<BaseSectionUi>) {
        // Saved scroll positions are restored against the incoming sections before the adapter
        // receives them.
        fragment.savedRecyclerPositionsHelper.restoreState(value)
        sectionAdapter.submitList(value)
    }
}

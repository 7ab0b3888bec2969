package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.recyclerview.widget.GridLayoutManager

import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter

/**
 * Decides how many grid columns each row of the combined list takes.
 */
class CatalogScreenFragmentSetupUiSectionList11(
    val sectionAdapter: EnumRendererAdapter,
    val sortSpinnerAdapter: SortSpinnerAdapter,
    val fragment: CatalogScreenFragment
) : GridLayoutManager.SpanSizeLookup() {

    // Section rows and the sort spinner span the full width, grid items take one column
    override fun getSpanSize(position: Int): Int {
        // Example: 1 spinner row, 3 sections and gridColumns 2 give positions 0 to 3 a span of 2,
        // and every later item a span of 1.
        val itemCount = sectionAdapter.itemCount
        return if (position < sortSpinnerAdapter.itemCount + itemCount) fragment.gridColumns else 1
    }
}

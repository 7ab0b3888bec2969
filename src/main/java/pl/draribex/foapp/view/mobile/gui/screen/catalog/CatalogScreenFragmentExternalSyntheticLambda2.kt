/*
 * When a section arrives, turns its default sort field and order into a SortOrder and registers it
 * with the catalog view model for the fragment's current catalog params.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.Observer

import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

class CatalogScreenFragmentExternalSyntheticLambda2(val fragment: CatalogScreenFragment) : Observer<Section> {

    override fun onChanged(value: Section) {
        fragment.viewModel.setSupportedSortOrder(
            fragment.catalogParams,
            SortOrder.fromFieldAndOrder(value.defaultSortField, value.defaultSortOrder)
        )
    }
}

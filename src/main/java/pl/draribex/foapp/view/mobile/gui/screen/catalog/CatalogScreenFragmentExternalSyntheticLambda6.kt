/*
 * Flips the category list's visibility on each unit event, so two events in a row restore the
 * original state.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.core.view.isVisible

import io.reactivex.functions.Consumer

class CatalogScreenFragmentExternalSyntheticLambda6(val fragment: CatalogScreenFragment) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        val categoriesList = fragment.binding.categoriesList
        categoriesList.isVisible = !fragment.binding.categoriesList.isVisible
    }
}

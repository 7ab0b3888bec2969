/*
 * Handles a category tap for a bound CatalogScreenFragment. It hides the category list, asks the
 * catalog view model to select the catalog params built from that category, and then remembers the
 * category as the last one.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.view.View

import kotlin.jvm.internal.FunctionReferenceImpl

import pl.draribex.foapp.view.mobile.gui.model.CategoryUi

class CatalogScreenFragmentSetupUiCategoryListAdapter1(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    CatalogScreenFragment::class.java,
    "onCategoryItemClicked",
    "onCategoryItemClicked(Lpl/draribex/foapp/view/mobile/gui/model/CategoryUi;)V",
    0
), Function1<CategoryUi, Unit> {

    override fun invoke(p0: CategoryUi) {
        val fragment = receiver as CatalogScreenFragment
        fragment.binding.categoriesList.visibility = View.GONE
        fragment.viewModel.selectCategory(fragment.getCatalogParams(p0))
        // Set after selectCategory, so lastCategoryUi still holds the previous category while that
        // call runs.
        fragment.lastCategoryUi = p0
    }
}

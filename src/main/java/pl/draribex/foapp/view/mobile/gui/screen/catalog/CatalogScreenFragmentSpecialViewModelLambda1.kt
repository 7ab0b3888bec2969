/*
 * Wraps a Koin lookup of CatalogScreenViewModel in a zero-argument function, resolved against
 * whichever ViewModelStoreOwner is passed in.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [CatalogScreenViewModel] from the given owner through Koin.
 */
class CatalogScreenFragmentSpecialViewModelLambda(
    val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: Function0<*>?,
) : Lambda<CatalogScreenViewModel>(0), Function0<CatalogScreenViewModel> {
    override fun invoke(): CatalogScreenViewModel {
        // The lookup goes through the owner's store, so repeated calls on one owner return the
        // instance already held there.
        return owner.getViewModel(null, CatalogScreenViewModel::class, null)
    }
}

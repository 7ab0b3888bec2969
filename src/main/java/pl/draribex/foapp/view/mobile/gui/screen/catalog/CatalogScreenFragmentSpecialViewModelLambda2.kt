/*
 * Wraps a Koin lookup of FavoritesViewModel in a zero-argument function, so the catalog screen can
 * obtain the favourites state lazily from a chosen ViewModelStoreOwner.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.FavoritesViewModel

/**
 * Resolves [FavoritesViewModel] from the given owner through Koin.
 */
class CatalogScreenFragmentSpecialViewModelLambda2(
    val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: Function0<*>?,
) : Lambda<FavoritesViewModel>(0), Function0<FavoritesViewModel> {
    override fun invoke(): FavoritesViewModel {
        // The view model lives as long as this owner's store, and later calls with the same owner
        // reuse that instance.
        return owner.getViewModel(null, FavoritesViewModel::class, null)
    }
}

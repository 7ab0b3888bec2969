/*
 * Wraps a Koin lookup of the shared MainViewModel in a zero-argument function, so a caller can
 * hold it and resolve the view model only when it first invokes it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.Qualifier

import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

/**
 * Resolves the shared [MainViewModel] for the fragment through Koin.
 */
class CatalogScreenFragmentSpecialSharedViewModelLambda(
  val fragment: Fragment,
  qualifier: Qualifier?,
  parameters: Function0<*>?,
) : Lambda<MainViewModel>(0), Function0<MainViewModel> {
  override fun invoke(): MainViewModel {
    // getSharedViewModel resolves against the host activity's view model store, so each fragment
    // of that activity receives the same MainViewModel.
    return fragment.getSharedViewModel(null, MainViewModel::class, null)
  }
}

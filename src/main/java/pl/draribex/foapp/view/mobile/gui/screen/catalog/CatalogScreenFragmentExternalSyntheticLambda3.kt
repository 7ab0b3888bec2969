/*
 * Shows each observed error on the catalog screen, then posts it, even when null, to the main view
 * model's error LiveData.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import androidx.lifecycle.Observer

class CatalogScreenFragmentExternalSyntheticLambda3(val fragment: CatalogScreenFragment) : Observer<Throwable?> {

    override fun onChanged(value: Throwable?) {
        fragment.showGeneralError(null, value, null)
        fragment.mainViewModel.errorLiveData.postValue(value)
    }
}

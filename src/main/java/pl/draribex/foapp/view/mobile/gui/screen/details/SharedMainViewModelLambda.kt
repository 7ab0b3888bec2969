package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

// Qualifier and parameters are accepted but the view model is always resolved without them.
class SharedMainViewModelLambda(
	private val fragment: Fragment,
	qualifier: Qualifier?,
	function: (() -> ParametersHolder)?
): () -> MainViewModel {

	override fun invoke(): MainViewModel {
		val viewModelStoreOwner = fragment
		// The fragment is the owner here, so the model is resolved through Koin's shared lookup
		// rather than from this fragment's own store.
		return viewModelStoreOwner.getSharedViewModel(
			qualifier = null,
			clazz = MainViewModel::class,
			parameters = null
		)
	}
}

package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Qualifier and parameters are accepted but the view model is always resolved without them.
class DetailsViewModelLambda(
	private val owner: ViewModelStoreOwner,
	qualifier: Qualifier?,
	function: (() -> ParametersHolder)?
): () -> DetailsViewModel {

	/**
	 * The model is scoped to the given owner; a different owner gets a separate instance.
	 * Qualifier and parameters are ignored here too.
	 */
	override fun invoke(): DetailsViewModel {
		val viewModelStoreOwner = owner
		return viewModelStoreOwner.getViewModel(
			qualifier = null,
			clazz = DetailsViewModel::class,
			parameters = null
		)
	}
}

/*
 * Base for dialog fragments that carry a parcelable ViewConfig in their arguments and report
 * errors through a snackbar. A caller stores the config with appendArgs before showing the
 * fragment. onCreate reads it back, falling back to getDefaultViewConfig, and viewConfig throws
 * when neither produced one. onViewCreated gives the root view to the snackbar presenter as the
 * place where errors are displayed.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter

abstract class BaseDialogFragment<VC : ViewConfig> : DialogFragment(), ErrorPresenter {

    private val snackbarErrorPresenter = SnackbarErrorPresenter()

    var _viewConfig: VC? = null
    /**
     * Throws rather than returning null, so read it only after onCreate has run and a config was
     * supplied.
     */
    val viewConfig: VC get() = _viewConfig ?: throw RuntimeException("Missing view config!")

    open fun getDefaultViewConfig(): VC? = null

    companion object {
        protected const val EXTRA_CONFIG = "EXTRA_CONFIG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appliedViewConfig = arguments?.getParcelable<VC>(EXTRA_CONFIG)
        _viewConfig = appliedViewConfig ?: getDefaultViewConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Held weakly so the presenter does not keep a destroyed view alive.
        snackbarErrorPresenter.errorDisplayViewRef = WeakReference(view)
    }

    override fun showGeneralError(message: CharSequence?, throwable: Throwable?, onClick: Runnable?): Boolean {
        return snackbarErrorPresenter.showGeneralError(message, throwable, onClick)
    }

    fun showGeneralError(throwable: Throwable?) = showGeneralError(null, throwable, null)

    fun appendArgs(config: ViewConfig) {
        // Existing arguments are reused, so other extras stored there are kept.
        val args = arguments ?: Bundle()
        args.putParcelable(EXTRA_CONFIG, config)
        arguments = args
    }
}

/*
 * Base fragment that reports errors through a snackbar presenter pointed at its root view, and
 * shows a progress dialog only when the work takes longer than 200 ms. Rx subscriptions added to
 * disposables are cleared when the view is destroyed. onShown and onHidden run from onStart and
 * onStop. Pausing cancels any pending progress dialog or dismisses a shown one.
 */
package pl.draribex.foapp.view.mobile.gui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import pl.draribex.foapp.view.mobile.gui.dialog.ProgressDialog
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter

abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId),
    ErrorPresenter {
    val errorPresenter = SnackbarErrorPresenter()
    val disposables = CompositeDisposable()

    open fun onShown() {}
    open fun onHidden() {}

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        clearErrors()
        super.onDetach()
    }

    open fun clearErrors() {
        errorPresenter.snackbar?.dismiss()
    }

    override fun onPause() {
        super.onPause()

        hideProgressDialog()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        onShown()
    }

    override fun onStop() {
        super.onStop()

        onHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Held in a weak reference, so the presenter does not keep the view from being collected.
        errorPresenter.errorDisplayViewRef = WeakReference(view)
    }

    private var progressDialog: ProgressDialog? = null

    private val showProgressDialogRunnable = Runnable {
        activity?.let {
            progressDialog = ProgressDialog().apply { show(it.supportFragmentManager, null) }
        }
    }

    fun showProgressDialog() {
        // Posting with a 200 ms delay lets hideProgressDialog cancel the post first, so shorter
        // actions never show the dialog. With no view, nothing is posted.
        view?.postDelayed(showProgressDialogRunnable, 200L)
    }

    fun hideProgressDialog() {
        view?.removeCallbacks(showProgressDialogRunnable)
        // Cancels the pending show before dismissing, so a dialog cannot appear after hiding was
        // requested.
        progressDialog?.dismiss()
        progressDialog = null
    }

    // Navigates only while the given destination is still the current one
    internal fun BaseFragment.navigateIfPossible(currentDestinationId: Int, destination: NavDirections) {
        if (NavHostFragment.findNavController(this).currentDestination?.id == currentDestinationId) {
            NavHostFragment.findNavController(this).navigate(destination)
        }
    }

    /**
     * Shorthand with no message or UI handler; it returns whatever the presenter returns.
     */
    open fun showGeneralError(throwable: Throwable? = null): Boolean = showGeneralError(null, throwable, null)

    override fun showGeneralError(message: CharSequence?, cause: Throwable?, uiHandler: Runnable?): Boolean {
        return errorPresenter.showGeneralError(message, cause, uiHandler)
    }
}

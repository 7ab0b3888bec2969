/*
 * Global-layout listener that runs its action once and then unregisters itself.
 */
package pl.draribex.foapp.apputils.ui

import android.view.View
import android.view.ViewTreeObserver

class DoAfterLayoutListener constructor(
    private val action: (v: View) -> Unit,
    private val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        action(view)
        // Removing the listener after the action keeps later layout passes from repeating it.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

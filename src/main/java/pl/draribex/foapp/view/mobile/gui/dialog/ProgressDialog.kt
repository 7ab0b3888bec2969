/*
 * Progress dialog whose back press does nothing unless isCancellable was passed in. It calls
 * onCancelCallback after every dismiss, not only after a cancel. Both options are constructor
 * fields rather than fragment arguments.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import pl.draribex.foapp.view.mobile.R

class ProgressDialog(
    private val isCancellable: Boolean = false,
    private val onCancelCallback: (() -> Unit)? = null
) : DialogFragment(R.layout.progress_dialog) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ProgressDialog) {
            override fun onBackPressed() {
                if (isCancellable) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs after the base dismiss handling, whatever closed the dialog.
        super.onDismiss(dialog)
        onCancelCallback?.invoke()
    }
}

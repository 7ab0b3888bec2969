/*
 * Runs when the banner dialog is shown: stores the dialog and its bottom-sheet frame on the
 * fragment, sizes the sheet for the current orientation, makes it non-cancelable and installs the
 * back-key handler.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils

internal class BannerShowListener(private val fragment: BannerFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast throws if the dialog is not a BottomSheetDialog.
        fragment.bottomSheetDialog = dialog as BottomSheetDialog

        if (MobileDataUtils.isContextAvailable(fragment.context, "OT_BANNERonCreateDialog")) {
            fragment.adjustBottomSheetHeight(fragment.resources.configuration.orientation)
        }

        fragment.bottomSheetLayout =
            fragment.bottomSheetDialog?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)

        fragment.bottomSheetDialog?.setCancelable(false)

        fragment.bottomSheetDialog?.setOnKeyListener(BannerBackKeyListener(fragment))
    }
}

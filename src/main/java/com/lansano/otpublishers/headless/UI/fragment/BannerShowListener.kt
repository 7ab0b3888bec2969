package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

class BannerShowListener(private val fragment: b) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast assumes this listener is only attached to a BottomSheetDialog; any other dialog
        // type throws here.
        fragment.k = dialog as BottomSheetDialog

        if (com.lansano.otpublishers.headless.UI.mobiledatautils.b.a(fragment.context, "OT_BANNERonCreateDialog")) {
            fragment.b(fragment.resources.configuration.orientation)
        }

        fragment.j =
            fragment.k?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)

        // Back presses then reach only the key listener set below, which decides whether the
        // banner closes.
        fragment.k?.setCancelable(false)

        fragment.k?.setOnKeyListener(BannerBackKeyListener(fragment))
    }
}

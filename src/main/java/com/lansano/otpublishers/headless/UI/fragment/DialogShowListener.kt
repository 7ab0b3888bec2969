/*
 * Once the bottom sheet is shown, stores it on the fragment and passes it with the activity to
 * e.a(). It then disables cancelling, applies the optional title and attaches BackKeyListener.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(val fragment: h) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        fragment.h = dialogInterface as BottomSheetDialog
        fragment.e.a(fragment.activity, fragment.h)
        // With cancelling off, Back reaches only the key listener set below.
        fragment.h?.setCancelable(false)
        fragment.h?.setCanceledOnTouchOutside(false)
        if (fragment.requireArguments().containsKey("SDK_LIST_VIEW_TITLE")) {
            fragment.h?.setTitle(fragment.requireArguments().getString("SDK_LIST_VIEW_TITLE"))
        }
        fragment.h?.setOnKeyListener(BackKeyListener(fragment))
    }
}

/*
 * Routes the dialog's Back key to the fragment's a() and consumes it, so the dialog does not
 * handle that key itself.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val fragment: h) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release is matched, so one press calls a() once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.a()
            return true
        }
        return false
    }
}

package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import android.view.KeyEvent

class BannerBackKeyListener(private val fragment: b) : DialogInterface.OnKeyListener {

    /**
     * Only the back key's ACTION_UP is handled, so each press is acted on once and not again for
     * its ACTION_DOWN.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        with(fragment) {
            return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                when {
                    // A null e counts the same as a disabled back button; returning false leaves
                    // the key to the dialog's default handling.
                    e == null || e?.isBannerBackButtonDisabled == true -> {
                        // Back is not handled here; only the event is reported
                        val backEvent = com.lansano.otpublishers.headless.Internal.Event.b(18)
                        backEvent.d = "Banner - Back"
                        h.a(backEvent, d)
                        false
                    }

                    // The flags are checked in order, so dismiss-UI takes precedence over
                    // close-banner when both are set.
                    e?.isBannerBackButtonDisMissUI == true -> {
                        a(false, "Banner - Back")
                        true
                    }

                    e?.isBannerBackButtonCloseBanner == true -> {
                        a(true, "Banner - Close")
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        }
    }
}

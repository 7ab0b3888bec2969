/*
 * Decides what the banner dialog does when the back key is released, choosing by the fragment's
 * otConfiguration flags in a fixed priority order.
 */
package com.lansano.otpublishers.headless.UI.fragment

import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import android.content.DialogInterface
import android.view.KeyEvent

internal class BannerBackKeyListener(private val fragment: BannerFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        with(fragment) {
            // Only the key-up of back is acted on, so one press does not trigger an action twice;
            // every other key returns false and passes through.
            return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                when {
                    // A null configuration is treated like a disabled back button, and returning
                    // false leaves the key unconsumed.
                    otConfiguration == null || otConfiguration?.isBannerBackButtonDisabled == true -> {
                        // Back is not handled here; only the event is reported
                        val backEvent = InternalEvent(18)
                        backEvent.source = "Banner - Back"
                        uiUtils.sendEvent(backEvent, eventListener)
                        false
                    }

                    otConfiguration?.isBannerBackButtonDisMissUI == true -> {
                        onConsentAction(false, "Banner - Back")
                        true
                    }

                    // Reached only when the dismiss-UI flag is not true; if neither flag is set,
                    // the else branch returns false.
                    otConfiguration?.isBannerBackButtonCloseBanner == true -> {
                        onConsentAction(true, "Banner - Close")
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

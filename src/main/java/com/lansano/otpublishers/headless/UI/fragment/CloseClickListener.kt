/*
 * Close button handler: passes true and the "Banner - Close" label to the fragment's
 * onConsentAction.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

internal class CloseClickListener(private val fragment: BannerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.onConsentAction(true, "Banner - Close")
    }
}

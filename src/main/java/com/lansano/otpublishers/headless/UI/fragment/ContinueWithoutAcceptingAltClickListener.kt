/*
 * Calls onConsentAction with true and the continue-without-accepting label, the same call
 * ContinueWithoutAcceptingClickListener makes.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

internal class ContinueWithoutAcceptingAltClickListener(private val fragment : BannerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onConsentAction(true, "Banner - Continue Without Accepting")
    }
}

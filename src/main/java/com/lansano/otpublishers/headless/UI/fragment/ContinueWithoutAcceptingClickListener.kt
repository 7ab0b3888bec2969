/*
 * Continue-without-accepting handler; forwards true and its label to the fragment's
 * onConsentAction, matching the Alt variant.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

internal class ContinueWithoutAcceptingClickListener(private val fragment: BannerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.onConsentAction(true, "Banner - Continue Without Accepting")
    }
}

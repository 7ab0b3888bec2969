/*
 * Opens the privacy notice when the banner's policy link is tapped, passing the fragment's context
 * and the link from the banner UI property to ButtonStyler.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View
import com.lansano.otpublishers.headless.UI.Helper.ButtonStyler
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty

internal class BannerLinkClickListener(
    private val fragment: BannerFragment,
    private val otBannerUIProperty: BannerUIProperty
) : View.OnClickListener{
    override fun onClick(v: View?) {
        ButtonStyler.openPrivacyNotice(
            fragment.requireContext(),
            otBannerUIProperty.policyLinkProperty.link
        )
    }
}

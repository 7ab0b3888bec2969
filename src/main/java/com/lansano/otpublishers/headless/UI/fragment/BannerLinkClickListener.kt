package com.lansano.otpublishers.headless.UI.fragment

import android.view.View
import com.lansano.otpublishers.headless.UI.UIProperty.q

class BannerLinkClickListener(
    private val fragment: b,
    private val otBannerUIProperty: q
) : View.OnClickListener{
    /**
     * Opens the link held in the banner UI property, using the fragment's context.
     */
    override fun onClick(v: View?) {
        com.lansano.otpublishers.headless.Internal.b.b(
            fragment.requireContext(),
            otBannerUIProperty.l.b
        )
    }
}

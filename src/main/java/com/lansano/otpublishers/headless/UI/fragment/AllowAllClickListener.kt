/*
 * Handles the banner's allow-all button: saves consent under the "Banner - Allow All" label, sends
 * InternalEvent 3, then dismisses the banner with the same label.
 */
package com.lansano.otpublishers.headless.UI.fragment

import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import android.view.View

internal class AllowAllClickListener(private val fragment: BannerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.viewModel.saveConsent("Banner - Allow All")
        fragment.uiUtils.sendEvent(InternalEvent(3), fragment.eventListener)
        fragment.dismissWithEvent("Banner - Allow All")
    }
}

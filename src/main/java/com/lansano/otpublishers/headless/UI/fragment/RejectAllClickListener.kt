/*
 * Reject-all handler: saves consent under "Banner - Reject All", sends InternalEvent 4, then
 * dismisses with the same label, mirroring the allow-all flow.
 */
package com.lansano.otpublishers.headless.UI.fragment

import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import android.view.View

internal class RejectAllClickListener(private val fragment: BannerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.viewModel.saveConsent("Banner - Reject All")
        fragment.uiUtils.sendEvent(InternalEvent(4), fragment.eventListener)
        fragment.dismissWithEvent("Banner - Reject All")
    }
}

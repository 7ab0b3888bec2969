/*
 * Shows the fragment's vendor list dialog on tap with an unfiltered-list argument, and sends
 * InternalEvent 12 after showing it.
 */
package com.lansano.otpublishers.headless.UI.fragment

import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import android.view.View
import androidx.core.os.bundleOf

internal class VendorListClickListener(private val fragment: BannerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        val vendorListFragment = fragment.vendorListFragment
        // Skipped when the dialog is already added, so repeated taps don't show it twice; also
        // skipped with no activity, since requireActivity would throw.
        if (!vendorListFragment.isAdded) {
            if (fragment.activity != null) {
                vendorListFragment.arguments =
                    bundleOf("IS_FILTERED_VENDOR_LIST" to false)
                vendorListFragment.show(
                    fragment.requireActivity().supportFragmentManager,
                    "OT_VENDOR_LIST"
                )
                fragment.uiUtils.sendEvent(InternalEvent(12), fragment.eventListener)
            }
        }
    }
}

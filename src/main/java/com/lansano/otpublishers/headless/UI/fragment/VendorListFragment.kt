package com.lansano.otpublishers.headless.UI.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Event.InternalEvent
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.TextStyler
import com.lansano.otpublishers.headless.UI.UIActions

/**
 * The IAB vendor list: each vendor's consent to turn on or off, saved with Confirm. Closing it asks
 * the opener for a fresh list (action 3).
 */
class VendorListFragment : DialogFragment() {
    var uiActions: UIActions? = null
    var eventListener: EventListener? = null
    var otConfiguration: OTConfiguration? = null
    private var sdk: OTPublishersHeadlessSDK? = null
    private val uiUtils = TextStyler()

    fun setSdk(sdk: OTPublishersHeadlessSDK) {
        this.sdk = sdk
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sdk = sdk ?: OTPublishersHeadlessSDK(requireContext()).also { sdk = it }
        val vendors = sdk.vendorListData
        val ids = vendors.keys().asSequence().toList().toTypedArray()
        val names = Array(ids.size) { vendors.optJSONObject(ids[it])?.optString("name", ids[it]) ?: ids[it] }
        val checked = BooleanArray(ids.size) { vendors.optJSONObject(ids[it])?.optInt("consent") == 1 }
        val initial = checked.clone()
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(sdk.domainGroupData.optString("PreferenceCenterConfirmText", "Confirm My Choices")) { _, _ ->
                for (i in ids.indices) {
                    if (checked[i] != initial[i]) {
                        sdk.updateVendorConsent("iab", ids[i], checked[i])
                        uiUtils.sendEvent(InternalEvent(15).apply { itemId = ids[i]; status = if (checked[i]) 1 else 0 }, eventListener)
                    }
                }
                sdk.saveConsent("Vendor List - Confirm")
                uiUtils.sendEvent(InternalEvent(14), eventListener)
                uiUtils.sendEvent(InternalEvent(13), eventListener)
                uiActions?.onAction(3)
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(fragmentTag: String, eventListener: EventListener?, otConfiguration: OTConfiguration?) =
            VendorListFragment().apply {
                arguments = Bundle().apply { putString("FRAGMENT_TAG", fragmentTag) }
                this.eventListener = eventListener
                this.otConfiguration = otConfiguration
            }
    }
}

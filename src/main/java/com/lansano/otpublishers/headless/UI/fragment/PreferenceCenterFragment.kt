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
 * The preference centre: the consent groups to turn on or off (the always-active ones stay on),
 * saved with Confirm, Allow All or Reject All. Closing it asks the opener to close too (action 1).
 */
class PreferenceCenterFragment : DialogFragment() {
    var uiActions: UIActions? = null
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var eventListener: EventListener? = null
    var otConfiguration: OTConfiguration? = null
    private val uiUtils = TextStyler()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sdk = otPublishersHeadlessSDK ?: OTPublishersHeadlessSDK(requireContext()).also { otPublishersHeadlessSDK = it }
        val domainData = sdk.domainGroupData
        val groups = domainData.optJSONArray("Groups")
        val count = groups?.length() ?: 0
        val ids = Array(count) { groups!!.optJSONObject(it).optString("CustomGroupId") }
        val names = Array(count) { groups!!.optJSONObject(it).optString("GroupName", ids[it]) }
        val fixed = BooleanArray(count) { ALWAYS_ACTIVE.equals(groups!!.optJSONObject(it).optString("Status"), true) }
        val checked = BooleanArray(count) { sdk.getConsentStatusForGroupId(ids[it]) == 1 }
        val initial = checked.clone()
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setTitle(domainData.optString("MainText", null))
            .setMultiChoiceItems(names, checked) { dialog, which, isChecked ->
                if (fixed[which] && !isChecked) {
                    (dialog as AlertDialog).listView.setItemChecked(which, true)
                }
                checked[which] = isChecked || fixed[which]
            }
            .setPositiveButton(domainData.optString("PreferenceCenterConfirmText", "Confirm My Choices")) { _, _ ->
                for (i in 0 until count) {
                    if (checked[i] != initial[i]) {
                        sdk.updatePurposeConsent(ids[i], checked[i])
                        uiUtils.sendEvent(InternalEvent(7).apply { itemId = ids[i]; status = if (checked[i]) 1 else 0 }, eventListener)
                    }
                }
                close(sdk, 10, "Preference Center - Confirm")
            }
            .setNegativeButton(domainData.optString("PCenterRejectAllButtonText", "Reject All")) { _, _ ->
                close(sdk, 9, "Preference Center - Reject All")
            }
            .setNeutralButton(domainData.optString("PCenterAllowAllConsentText", "Allow All")) { _, _ ->
                close(sdk, 8, "Preference Center - Allow All")
            }
            .create()
    }

    /** Saves, reports the choice, the centre hidden and all screens closed, and closes the opener. */
    private fun close(sdk: OTPublishersHeadlessSDK, eventType: Int, interactionType: String) {
        sdk.saveConsent(interactionType)
        uiUtils.sendEvent(InternalEvent(eventType), eventListener)
        uiUtils.sendEvent(InternalEvent(6), eventListener)
        uiUtils.sendEvent(InternalEvent(17).apply { source = interactionType }, eventListener)
        uiActions?.onAction(1)
    }

    companion object {
        private const val ALWAYS_ACTIVE = "always active"

        @JvmStatic
        fun newInstance(fragmentTag: String, eventListener: EventListener?, otConfiguration: OTConfiguration?) =
            PreferenceCenterFragment().apply {
                arguments = Bundle().apply { putString("FRAGMENT_TAG", fragmentTag) }
                this.eventListener = eventListener
                this.otConfiguration = otConfiguration
            }
    }
}

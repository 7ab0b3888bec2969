/*
 * On click, rebuilds the view model's l and m from the items in p, sends every collected id with
 * the single state of binding.f to updateAllSDKConsentStatus, and then calls viewModel.b().
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

import com.lansano.otpublishers.headless.Internal.Helper.u

import org.json.JSONArray

class SaveConsentClickListener(val fragment: h,
                               val binding: com.lansano.otpublishers.headless.databinding.f
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val isAcceptAll: Boolean = binding.f.isChecked
        val viewModel = fragment.c()
        // Clearing first keeps ids from an earlier click from carrying over.
        viewModel.l.clear()
        viewModel.m.clear()
        for (sdkItem in u.a(viewModel.p) as Iterable<com.lansano.otpublishers.headless.UI.DataModels.f>) {
            viewModel.l.add(sdkItem.a)
            val key = viewModel.j.a(sdkItem.a)
            // Items whose id has no key from j.a() are still added to l, just not to m.
            if (key != null) {
                viewModel.m.put(key, viewModel.l)
            }
        }
        val sdk = viewModel.b
        // Without an SDK instance the consent update is skipped, but b() still runs.
        if (sdk != null) {
            val sdkIds = JSONArray()
            for (id in viewModel.l as Iterable<String>) {
                sdkIds.put(id)
            }
            sdk.updateAllSDKConsentStatus(sdkIds, isAcceptAll)
        }
        viewModel.b()
    }
}

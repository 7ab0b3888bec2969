/*
 * Pushes each emitted SdkModel list into the fragment's adapter, doing nothing while the adapter
 * is still null.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.Observer

class SdkListSubmitObserver(private val fragment: OtSdkListFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        val param = t as List<SdkModel>
        fragment.adapter?.submitList(param)
    }
}

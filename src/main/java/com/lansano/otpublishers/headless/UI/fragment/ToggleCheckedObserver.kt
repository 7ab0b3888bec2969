/*
 * Mirrors each emitted Boolean onto the allow-all toggle. A change in state also fires the
 * toggle's checked-change listener.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.Observer

class ToggleCheckedObserver(private val fragment: OtSdkListFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        val param = t as Boolean
        fragment.binding!!.mainLayout.sdkAllowAllToggle.isChecked = param
    }
}

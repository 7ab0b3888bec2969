package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class PreferenceCenterClickListener(private val fragment: b) : View.OnClickListener{
    /**
     * Opens the preference center through the fragment.
     */
    override fun onClick(v: View?) {
        fragment.d()
    }
}

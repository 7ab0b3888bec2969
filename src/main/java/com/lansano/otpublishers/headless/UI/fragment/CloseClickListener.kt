package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class CloseClickListener(private val fragment: b) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Passes true with the "Banner - Close" label.
        fragment.a(true, "Banner - Close")
    }
}

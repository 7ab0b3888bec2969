package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class ContinueWithoutAcceptingClickListener(private val fragment: b) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Passes true with the continue-without-accepting label.
        fragment.a(true, "Banner - Continue Without Accepting")
    }
}

package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class ContinueWithoutAcceptingAltClickListener(private val fragment : b) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Acts the same as the other continue-without-accepting listener.
        fragment.a(true, "Banner - Continue Without Accepting")
    }
}

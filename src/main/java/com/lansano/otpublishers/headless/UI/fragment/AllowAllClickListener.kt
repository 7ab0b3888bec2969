package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class AllowAllClickListener(private val fragment: b) : View.OnClickListener{
    override fun onClick(v: View?) {
        // The consent action runs first, then event 3 is reported, then the fragment handles the
        // close.
        fragment.b().a("Banner - Allow All")
        fragment.h.a(com.lansano.otpublishers.headless.Internal.Event.b(3), fragment.d)
        fragment.a("Banner - Allow All")
    }
}

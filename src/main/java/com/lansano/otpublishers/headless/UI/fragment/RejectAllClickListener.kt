package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class RejectAllClickListener(private val fragment: b) : View.OnClickListener{
    override fun onClick(v: View?) {
        // The same order as allow-all, reporting event 4 instead.
        fragment.b().a("Banner - Reject All")
        fragment.h.a(com.lansano.otpublishers.headless.Internal.Event.b(4), fragment.d)
        fragment.a("Banner - Reject All")
    }
}

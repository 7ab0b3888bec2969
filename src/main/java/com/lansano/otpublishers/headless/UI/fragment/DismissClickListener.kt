/*
 * Forwards any click to the fragment's a(), whichever view was clicked.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

class DismissClickListener(val fragment: h) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.a()
    }
}

/*
 * Click handler that opens the preference center through the banner fragment's
 * showPreferenceCenter.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

internal class PreferenceCenterClickListener(private val fragment: BannerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.showPreferenceCenter()
    }
}

package com.lansano.otpublishers.headless.UI.Helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.lansano.otpublishers.headless.Internal.InternalHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** Actions of the consent screens' buttons and links. */
class ButtonStyler {
    companion object {
        /** Opens the privacy notice at url in the browser; without a url or browser nothing opens. */
        @JvmStatic
        fun openPrivacyNotice(context: Context, url: String?) {
            if (InternalHelper.isNullOrEmpty(url)) {
                return
            }
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                OTLogger.log(Log.ERROR, "OneTrust", "No browser to open $url")
            }
        }
    }
}

package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Helper.InternalHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

// Custom RequestListener for Glide that logs logo loading results and applies a fallback logo on failure
class LogoLoadListener(
    // Indicates which UI triggered this request
    val navigatedFrom : String,

    // Remote URL for the requested logo
    val logoUrl: String?,

    // Fallback logo URL that will be used if the primary logo fails to load
    val fallbackUrl: String?,
    val imageView : ImageView,
    val logoWidth : Int,
    val logoHeight : Int) : RequestListener<Drawable> {
    /**
     * Logs the failure, then retries once with the fallback URL when it differs from the primary,
     * so equal or both-null URLs stop here instead of looping.
     */
    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        OTLogger.log(3, "OneTrust", "Logo shown for $navigatedFrom failed for url $logoUrl")
        // Check whether a separate fallback logo URL is available
        if (logoUrl != fallbackUrl) {
            // If available, post a runnable to the main thread to load and apply the fallback logo
            Handler(Looper.getMainLooper()).post {
                // Posted to the main looper because the listener callback can run off the UI
                // thread, and touching the ImageView or starting a new load there would be unsafe.
                InternalHelper.setLogoInsideImageView(
                    imageView,
                    fallbackUrl,
                    logoWidth,
                    logoHeight,
                    navigatedFrom
                )
            }
        }
        // Returning false lets Glide go on to its own error handling for the target, such as any
        // error placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves Glide to set the drawable on the target itself; this listener
        // only logs.
        OTLogger.log(3, "OneTrust", "Logo shown for $navigatedFrom for url $logoUrl")
        return false
    }

}

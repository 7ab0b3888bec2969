/*
 * Loads images for HTML shown in a TextView through Glide: each getDrawable call returns an empty
 * transparent LayerDrawable at once, and when the image arrives it is sized and put into that
 * layer. The view is held weakly, so getDrawable returns null once it is gone.
 */
package pl.draribex.foapp.view.mobile.gui.util.html

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class GlideHtmlImageGetter(textView: TextView, private var maxWidthPx: Int = -1, scale: Boolean = true) : Html.ImageGetter {
    private val viewRef = WeakReference(textView)
    private var density = 1f

    init {
        if (scale) {
            density = textView.resources.displayMetrics.density
            // With scale, maxWidthPx is turned from dp into pixels, e.g. 300 at density 2 becomes
            // 600; the default -1 stays negative and so sets no cap.
            maxWidthPx = (maxWidthPx * density).toInt()
        }
    }

    override fun getDrawable(source: String): Drawable? {
        val textView = viewRef.get() ?: return null

        val ColorDrawable = ColorDrawable(textView.resources.getColor(android.R.color.transparent))
        val levelDrawable = LayerDrawable(arrayOf(ColorDrawable))

        val requestBuilder = Glide.with(textView.context)
                .asDrawable()
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The intrinsic size is multiplied by the same density as the cap, so both are
                // compared in the same units.
                var width = (resource.intrinsicWidth * density).toInt()
                var height = (resource.intrinsicHeight * density).toInt()

                // Only images wider than a positive cap shrink, keeping their aspect ratio:
                // 800x400 with a cap of 600 becomes 600x300.
                if (maxWidthPx in 1 until width) {
                    height = height * maxWidthPx / width
                    width = maxWidthPx
                }

                resource.setBounds(0, 0, width, height)
                levelDrawable.setBounds(0, 0, width, height)
                levelDrawable.setDrawableByLayerId(-1, resource)
                // Re-setting the text makes the TextView lay out again with the loaded image
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                levelDrawable.setDrawableByLayerId(-1, placeholder)
            }
        }

        requestBuilder.into(target)
        return levelDrawable
    }
}

/*
 * Data-binding adapters that load images into ImageViews with Glide. An imageUrl load shows a
 * spinning progress drawable while fetching. If that load fails, a second request fetches a fixed
 * no-image picture, and that request falls back to a bundled placeholder. drawerIcon loads a Uri
 * with no placeholder or fallback.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.views.OptimizedCircularProgressDrawable
import pl.draribex.foapp.view.mobile.gui.views.defaultColorFilter
import pl.draribex.foapp.view.mobile.gui.views.defaultRadius
import pl.draribex.foapp.view.mobile.gui.views.defaultStrokeWidth
import timber.log.Timber

object ImageBinding {
    /**
     * The new image fades in over 300 ms while the previous drawable stays drawn beneath it
     * instead of fading out.
     */
    private val TRANSITION_OPTIONS_DEFAULT =
        DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setSrc(view: ImageView, url: String?) {
        Timber.d("loadImage url=$url")

        val progressDrawable = OptimizedCircularProgressDrawable(view.context).apply {
            strokeWidth = defaultStrokeWidth
            centerRadius = defaultRadius
            colorFilter = defaultColorFilter
        }

        // Built but not started here; Glide runs it only if the main request fails.
        val imgErrFallback = Glide.with(view)
            .asDrawable()
            .load(getGlideUrl("https://media.example/static/images/no-image-movie.png"))
            .transition(TRANSITION_OPTIONS_DEFAULT)
            .error(R.drawable.no_image_movie_placeholder)

        // A null or blank url gives a null model, which Glide reports as a failure, so the
        // fallback chain runs. DiskCacheStrategy.ALL caches both the source data and the decoded
        // result.
        Glide.with(view)
            .asDrawable()
            .load(getGlideUrl(url))
            .transition(TRANSITION_OPTIONS_DEFAULT)
            .placeholder(progressDrawable)
            .error(imgErrFallback)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("drawerIcon")
    fun setDrawerIcon(view: ImageView, imageUri: Uri?) {
        Glide.with(view)
            .asDrawable()
            .load(imageUri)
            .fitCenter()
            .into(view)
    }

    fun getGlideUrl(url: String?): GlideUrl? {
        // Returning null for null or blank input keeps a blank string from being requested as a
        // URL.
        if (url.isNullOrBlank()) return null

        val authHeadersProvider = LazyHeaders.Builder()
        if ("".isNotBlank()) {
            val base64encodedCredentials = Base64.encodeToString("".toByteArray(), Base64.NO_WRAP)
            authHeadersProvider.addHeader("Authorization", "Basic $base64encodedCredentials")
        }

        return GlideUrl(url, authHeadersProvider.build())
    }
}

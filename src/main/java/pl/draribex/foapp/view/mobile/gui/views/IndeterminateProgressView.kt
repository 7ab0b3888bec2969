/*
 * Image view that plays the indeterminate_progress animated vector drawable as an endless loop: it
 * starts the animation at construction and restarts it from an end callback.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import pl.draribex.foapp.view.mobile.R

class IndeterminateProgressView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet, 0) {

    init {
        val progressDrawable = AnimatedVectorDrawableCompat.create(
            context,
            R.drawable.indeterminate_progress
        )!!
        setImageDrawable(progressDrawable)
        progressDrawable.start()
        // Restart the animation whenever it ends, so it loops indefinitely
        val animationCallback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                progressDrawable.start()
            }
        }
        // The callback holds progressDrawable itself, so every end restarts the same instance.
        progressDrawable.registerAnimationCallback(animationCallback)
    }

}

// Stand-in for the RatingBar widget (com.whinc.widget.ratingbar, not on Maven Central): a row of
// stars, count of them filled; a touch sets count from where the finger is. The number of stars
// comes from the layout attribute "maxCount" (app namespace; 5 when absent).
package com.whinc.widget.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

open class RatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val maxCount: Int = attrs?.let { set ->
        (0 until set.attributeCount).firstOrNull { set.getAttributeName(it) == "maxCount" }
            ?.let { set.getAttributeIntValue(it, 5) }
    } ?: 5

    /** Filled stars, 0 to the number of stars. */
    var count: Int = 0
        set(value) {
            field = value.coerceIn(0, maxCount)
            invalidate()
        }

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xB3, 0x00) }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val star = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size * maxCount + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val starWidth = (width - paddingLeft - paddingRight).toFloat() / maxCount
        val radius = minOf(starWidth, (height - paddingTop - paddingBottom).toFloat()) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until maxCount) {
            val cx = paddingLeft + starWidth * (i + 0.5f)
            star.reset()
            // Five outer points with inner points between them, starting at the top.
            for (p in 0 until 10) {
                val r = if (p % 2 == 0) radius else radius * 0.45f
                val angle = Math.PI * p / 5 - Math.PI / 2
                val x = cx + (r * cos(angle)).toFloat()
                val y = cy + (r * sin(angle)).toFloat()
                if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            canvas.drawPath(star, if (i < count) filledPaint else emptyPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val starWidth = (width - paddingLeft - paddingRight).toFloat() / maxCount
        if (starWidth > 0f) {
            count = ceil((event.x - paddingLeft) / starWidth).toInt()
        }
        return true
    }
}

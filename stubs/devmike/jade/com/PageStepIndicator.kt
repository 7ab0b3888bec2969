// Stand-in for the PageStepIndicator widget (devmike.jade.com, not on Maven Central): a row of step
// dots joined by a line, the steps up to the current one filled. The number of steps comes from the
// layout attribute "stepsCount" (app namespace; 0 when absent).
package devmike.jade.com

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class PageStepIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val stepsCount: Int = attrs?.let { set ->
        (0 until set.attributeCount).firstOrNull { set.getAttributeName(it) == "stepsCount" }
            ?.let { set.getAttributeIntValue(it, 0) }
    } ?: 0

    var currentStepPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val donePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor() }
    private val todoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) && value.data != 0) value.data
        else Color.DKGRAY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (24 * resources.displayMetrics.density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepsCount <= 0) return
        val innerWidth = (width - paddingLeft - paddingRight).toFloat()
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = minOf((height - paddingTop - paddingBottom) / 2f, innerWidth / stepsCount / 2f)
        val step = innerWidth / stepsCount
        for (i in 0 until stepsCount) {
            val cx = paddingLeft + step * (i + 0.5f)
            val paint = if (i <= currentStepPosition) donePaint else todoPaint
            if (i > 0) {
                val lineWidth = radius / 3
                canvas.drawRect(cx - step, cy - lineWidth / 2, cx, cy + lineWidth / 2, paint)
            }
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}

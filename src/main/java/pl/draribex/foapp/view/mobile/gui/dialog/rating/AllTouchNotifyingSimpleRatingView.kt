package pl.draribex.foapp.view.mobile.gui.dialog.rating

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.whinc.widget.ratingbar.RatingBar

/**
 * Rating bar that reports the selected rate to a listener when the finger is lifted.
 */
class AllTouchNotifyingSimpleRatingView : RatingBar {
    constructor(context: Context, set: AttributeSet) : super(context, set)

    private var onTouchUpListener: OnTouchUpListener? = null

    fun getOnTouchUpListener(): OnTouchUpListener? = onTouchUpListener

    fun setOnTouchUpListener(onTouchUpListener: OnTouchUpListener?) {
        this.onTouchUpListener = onTouchUpListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base bar updates count from the touch before the checks below read it.
        super.onTouchEvent(event)
        when (event.action) {
            // Dragging never drops the rate below one star
            MotionEvent.ACTION_MOVE -> if (count < 1) {
                count = 1
            }
            MotionEvent.ACTION_UP -> onTouchUpListener?.onRateTouched(count)
        }
        // Returning true on every event keeps the gesture so that ACTION_UP arrives here.
        return true
    }

    /**
     * Receives the star count at the moment the finger lifts, already at least one if the finger
     * moved.
     */
    interface OnTouchUpListener {
        fun onRateTouched(rate: Int)
    }
}

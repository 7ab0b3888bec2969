package pl.draribex.foapp.view.mobile.gui.views

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Ignores touches on the checkbox button area, so links are only handled when the text itself is touched.
 */
class CheckboxLinkMovementMethod : LinkMovementMethod()
{
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean
    {
        // Touches left of the text start, on the checkbox button, are not treated as link clicks
        // and return false.
        return if (event.x >= widget.totalPaddingLeft) super.onTouchEvent(widget, buffer, event) else false
    }
}

/*
 * Checks each line's ellipsis count and stops at the first line that hides characters.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.widget.TextView

/**
 * Whether the laid-out text was cut short with an ellipsis; false before the first layout.
 */
fun TextView.hasEllipsize(): Boolean {
    val layout = layout ?: return false
    return (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 }
}

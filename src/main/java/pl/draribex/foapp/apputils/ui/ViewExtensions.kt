/*
 * View helpers for throttled clicks, finding the hosting activity, hiding the soft keyboard and
 * acting after layout.
 */
package pl.draribex.foapp.apputils.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

inline fun View.clickWithThrottle(time: Long = 600L, crossinline action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // With time 600, clicks at 1000, 1400 and 1700 ms run, skip and run; skipped clicks
            // don't move lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < time) return
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}

fun getActivity(view: View): Activity? {
    var context: Context? = view.context
    // Walks baseContext links until an Activity appears; a context that is not a ContextWrapper
    // ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's windowToken, which is null while the view is detached.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

// Runs the action once, after the view's next layout pass.
fun View.doAfterLayout(action: (v: View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(DoAfterLayoutListener(action, this))
}

/** The activity this view is shown in, if any. */
@get:JvmName("activityOf")
val View.activity: Activity?
    get() = getActivity(this)

/*
 * Declares what the app exposes about its activities: weak references to live ones, the
 * application, and foreground-change listeners.
 */
package pl.draribex.foapp.view.mobile.activitymanager

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

interface AppActivityManager {
    val livingActivities: List<WeakReference<Activity>>
    val application: Application
    fun registerIsAppInForegroundListener(listener: (isInForeground: Boolean) -> Unit)
}

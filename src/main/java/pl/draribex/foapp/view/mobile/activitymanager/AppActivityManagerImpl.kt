/*
 * Tracks the app's activities through the Application's lifecycle callbacks, which the constructor
 * registers at once. Created activities go into one list until they are destroyed. Started
 * activities go into a second list until they are stopped, and the size of that second list
 * decides foreground state. Listeners get true when the first activity starts and false when the
 * last one stops, unless that stop is part of a configuration change. Both lists hold weak
 * references, and readers get a copy of the living list.
 */
package pl.draribex.foapp.view.mobile.activitymanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class AppActivityManagerImpl(private val app: Application) : AppActivityManager, Application.ActivityLifecycleCallbacks {

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    private val isAppInForegroundListeners: MutableSet<(isInForeground: Boolean) -> Unit> = mutableSetOf()

    private val mutableLivingActivities: MutableList<WeakReference<Activity>> = mutableListOf()
    /**
     * Its size is the foreground count: a non-empty list means at least one activity is between
     * onStart and onStop.
     */
    private val startedActivities: MutableList<WeakReference<Activity>> = mutableListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mutableLivingActivities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities.add(WeakReference(activity))
        // Only the change from 0 to 1 notifies: starting A gives size 1 and sends true, then
        // starting B gives size 2 and sends nothing.
        if (startedActivities.size == 1)
            notifyIsAppInForegroundListeners(true)
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // Matches on the referent's identity, so every entry for this activity is dropped.
        startedActivities.removeAll { it.get() == activity }
        // False is not sent for a stop that is part of a rotation or other configuration change.
        if (startedActivities.size == 0 && !activity.isChangingConfigurations) {
            notifyIsAppInForegroundListeners(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        mutableLivingActivities.removeAll { it.get() == activity }
    }

    override val application: Application
        get() = app

    override val livingActivities: List<WeakReference<Activity>>
        get() = mutableLivingActivities.toList()

    override fun registerIsAppInForegroundListener(listener: (Boolean) -> Unit) {
        // The new listener gets the current state before it is stored, so it does not wait for the
        // next change. The set stores the same lambda instance only once.
        listener.invoke(startedActivities.size > 0)
        isAppInForegroundListeners.add(listener)
    }

    private fun notifyIsAppInForegroundListeners(isInForeground: Boolean) {
        isAppInForegroundListeners.forEach { it.invoke(isInForeground) }
    }
}

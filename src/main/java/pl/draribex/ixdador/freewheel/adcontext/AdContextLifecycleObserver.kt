/*
 * Maps each Activity lifecycle callback onto the matching activity state of the FreeWheel ad
 * context, casting the held IAdContext to AdContext for every write. It also records the latest
 * event, so a start that follows a stop is reported as a restart first.
 */
package pl.draribex.ixdador.freewheel.adcontext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import tv.freewheel.ad.AdContext
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants

/**
 * Notifies FW [AdContext] about Activity lifecycle changes.
 */
internal class AdContextLifecycleObserver(private var adContext: IAdContext) : DefaultLifecycleObserver {

    /**
     * Used for determine if activity restarted
     */
    private var lastEvent: Lifecycle.Event = Lifecycle.Event.ON_ANY

    /**
     * adContext must really be an AdContext instance, or this cast and each one below throws
     * ClassCastException.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lastEvent = Lifecycle.Event.ON_CREATE
        (adContext as AdContext).activityState = IConstants.ActivityState.CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lastEvent = Lifecycle.Event.ON_DESTROY
        (adContext as AdContext).activityState = IConstants.ActivityState.DESTROYED
    }

    override fun onPause(owner: LifecycleOwner) {
        lastEvent = Lifecycle.Event.ON_PAUSE
        (adContext as AdContext).activityState = IConstants.ActivityState.PAUSED
    }

    override fun onResume(owner: LifecycleOwner) {
        lastEvent = Lifecycle.Event.ON_RESUME
        (adContext as AdContext).activityState = IConstants.ActivityState.RESUMED
    }

    override fun onStart(owner: LifecycleOwner) {
        // Only a start that directly follows a stop counts as a restart. The initial ON_ANY value
        // keeps the first start after creation from counting. The context then gets RESTARTED,
        // immediately followed by STARTED.
        if (Lifecycle.Event.ON_STOP == lastEvent) {
            (adContext as AdContext).activityState = IConstants.ActivityState.RESTARTED
        }
        lastEvent = Lifecycle.Event.ON_START
        (adContext as AdContext).activityState = IConstants.ActivityState.STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        lastEvent = Lifecycle.Event.ON_STOP
        (adContext as AdContext).activityState = IConstants.ActivityState.STOPPED
    }
}

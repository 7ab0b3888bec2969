package pl.draribex.ixdador.freewheel.adcontext

import android.app.Activity
import androidx.lifecycle.Lifecycle
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager

/**
 * A new ad context that is told of each state of the given lifecycle.
 */
@Suppress("UNUSED_PARAMETER")
fun IAdManager.newLifecycleAwareContext(activity: Activity, lifecycle: Lifecycle): IAdContext =
    newContext().also { adContext -> lifecycle.addObserver(AdContextLifecycleObserver(adContext)) }

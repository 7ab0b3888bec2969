/*
 * Wraps the delegate's callback so that the launcher registered for a single request is
 * unregistered and cleared from its holder before the result is passed on, which frees its
 * registry key.
 */
package pl.draribex.foapp.view.mobile.gui.util

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class LauncherUnregisteringCallback(
    private val holder: AndroidxActivityResultRegistryOwnerStartActivityDelegate.ActivityResultLauncherHolder,
    private val delegate: AndroidxActivityResultRegistryOwnerStartActivityDelegate
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        holder.launcher?.unregister()
        holder.launcher = null
        delegate.activityResultCallback.onActivityResult(result)
    }
}

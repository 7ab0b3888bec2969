package pl.draribex.foapp.view.mobile.gui.util

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

/**
 * Wraps a registry owner, the callback that receives the result, and an optional request code; the
 * launcher itself lives in the nested holder so it can be cleared later.
 */
class AndroidxActivityResultRegistryOwnerStartActivityDelegate(val activityResultRegistryOwner: ActivityResultRegistryOwner, val activityResultCallback: ActivityResultCallback<ActivityResult?>, val requestCode: String?) {

    /**
     * Starts the intent through a launcher registered for this one result; the request code is
     * the registry key, a random one when none was given.
     */
    fun startActivityForResult(intent: Intent) {
        val holder = ActivityResultLauncherHolder()
        holder.launcher = activityResultRegistryOwner.activityResultRegistry.register(
            requestCode ?: UUID.randomUUID().toString(),
            ActivityResultContracts.StartActivityForResult(),
            LauncherUnregisteringCallback(holder, this)
        )
        holder.launcher?.launch(intent)
    }

    /**
     * Small value holder to store ActivityResultLauncher.
     * [LauncherUnregisteringCallback] uses it to unregister [ActivityResultLauncher] before returning result.
     */
    class ActivityResultLauncherHolder {
        var launcher: ActivityResultLauncher<Intent>? = null
    }
}

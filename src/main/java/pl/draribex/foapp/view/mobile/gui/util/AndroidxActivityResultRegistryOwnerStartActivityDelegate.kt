package pl.draribex.foapp.view.mobile.gui.util

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner

/**
 * Wraps a registry owner, the callback that receives the result, and an optional request code; the
 * launcher itself lives in the nested holder so it can be cleared later.
 */
class AndroidxActivityResultRegistryOwnerStartActivityDelegate(val activityResultRegistryOwner: ActivityResultRegistryOwner, val activityResultCallback: ActivityResultCallback<ActivityResult?>, val requestCode: String?) {

    /**
     * Small value holder to store ActivityResultLauncher.
     * [LauncherUnregisteringCallback] uses it to unregister [ActivityResultLauncher] before returning result.
     */
    class ActivityResultLauncherHolder {
        var launcher: ActivityResultLauncher<Intent>? = null
    }
}

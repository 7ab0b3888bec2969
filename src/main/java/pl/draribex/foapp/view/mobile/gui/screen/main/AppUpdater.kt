/*
 * Wraps the Play Core update manager for an activity. Building it registers a listener: once an
 * update is DOWNLOADED, onDownloadedApp runs, and the caller can then invoke completeUpdate. On
 * INSTALLED, the listener unregisters itself.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AppUpdater(activity: Activity, val onDownloadedApp: () -> Unit) {

    /**
     * The lazy delegate builds this listener on first read, inside appUpdateManager's initializer.
     * The listener reads appUpdateManager only later, during callbacks.
     */
    val installStateUpdatedListener: InstallStateUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                    onDownloadedApp.invoke()
                } else if (state.installStatus() == com.google.android.play.core.install.model.InstallStatus.INSTALLED) {
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
    }
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity).apply {
        registerListener(installStateUpdatedListener)
    }

    init {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Installs the downloaded update; the app restarts.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }
}

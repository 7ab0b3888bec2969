/*
 * Base activity that ties two Rx disposable groups to the lifecycle. onStop clears one group,
 * which can still take new subscriptions afterwards, and onDestroy disposes both for good.
 */
package pl.draribex.foapp.view.mobile.gui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    var isOrientationChanged = false

    val onStopDisposables = CompositeDisposable()
    val onDestroyDisposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)

        // Applies the application context's current configuration as an override, so this
        // activity's resources follow it.
        applyOverrideConfiguration(applicationContext.resources.configuration)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        onStopDisposables.dispose()
        onDestroyDisposables.dispose()
        super.onDestroy()
    }

    override fun onRestart() {
        Timber.d("onRestart()")
        super.onRestart()
    }

    override fun onStop() {
        Timber.d("onStop()")
        onStopDisposables.clear()
        super.onStop()
    }

    fun restartActivity() {
        finish()
        startActivity(intent)

        // Detaching and re-attaching each current fragment in one transaction makes each one
        // rebuild its view.
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            ft.detach(it)
            ft.attach(it)
        }
        ft.commit()
    }
}

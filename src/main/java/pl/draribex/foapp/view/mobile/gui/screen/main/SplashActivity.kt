/*
 * Holds the system splash screen up while the application initialises, then opens MainActivity or
 * shows an error with a retry button. It attaches observers for two one-shot events from
 * SplashViewModel before it starts init. A pre-draw listener that returns false stops the first
 * frame from drawing until the error path removes it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.ActivitySplashBinding
import pl.draribex.foapp.view.mobile.gui.BaseActivity
import pl.draribex.foapp.view.mobile.gui.util.error.toErrorUiModel
import timber.log.Timber

class SplashActivity : BaseActivity() {

    val splashViewModel: SplashViewModel by viewModel()

    /**
     * First access inflates activity_splash through data binding and makes it the content view; in
     * onCreate that happens at executePendingBindings.
     */
    val binding: ActivitySplashBinding by lazy {
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()

        setContentView(R.layout.activity_splash)
        binding.executePendingBindings()
        val content: View = findViewById(android.R.id.content)!!
        // Holds back the first frame (keeping the splash screen up) until init succeeds or fails
        val listener = ViewTreeObserver.OnPreDrawListener { false }
        content.viewTreeObserver.addOnPreDrawListener(listener)

        splashViewModel.successLiveEvent.observe(this) {
            Timber.d("initApp() completed, start MainActivity and finish Splash.")
            val intent = Intent(this, MainActivity::class.java)

            // Only a VIEW intent that carries a URI passes its data and action on to MainActivity;
            // any other intent starts MainActivity plain.
            if (this@SplashActivity.intent.action == Intent.ACTION_VIEW
                && this@SplashActivity.intent.data != null
            ) {
                intent.data = this@SplashActivity.intent.data
                intent.action = this@SplashActivity.intent.action
            }

            startActivity(intent)
            // Finishing takes the splash off the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }

        splashViewModel.errorLiveEvent.observe(this) {
            Timber.d("prx error while loading this ${it?.message}")
            binding.errorText.text = it.toErrorUiModel(title = null).singleLineMessage
            binding.errorGroup.visibility = View.VISIBLE
            // Removing the listener lets the frame draw, so the error text and retry button become
            // visible.
            content.viewTreeObserver.removeOnPreDrawListener(listener)
        }

        splashViewModel.tryInitApplication()

        binding.buttonRetry.setOnClickListener { splashViewModel.tryInitApplication() }

    }


}

/*
 * Runs the Facebook login for the social login flow. The lifecycle's onCreate registers
 * facebookCallback with the shared callbackManager, login starts LoginManager with the read
 * permissions, and onDestroy unregisters it. The SDK sends results through callbackManager to
 * facebookCallback. Only a success is passed on, as the access token string and
 * SocialLoginType.Facebook to onSuccessCallback. Cancel and error are only logged. The delegate
 * must observe a lifecycle that is already created before login results arrive.
 */
package pl.draribex.foapp.view.mobile.social

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import pl.draribex.foapp.domain.model.SocialLoginType
import timber.log.Timber

class FacebookLoginDelegate : SocialLoginDelegate(), DefaultLifecycleObserver {
    val logInReadPermissions: List<String> = listOf("public_profile", "email")
    /**
     * Lazy, so login, register and unregister all use the same instance.
     */
    val callbackManager by lazy { CallbackManager.Factory.create() }
    private val facebookCallback: FacebookCallback<LoginResult> by lazy { object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            Timber.d("Facebook login onCancel")
        }

        override fun onError(error: FacebookException) {
            Timber.e(error, "Facebook login failure")
        }

        override fun onSuccess(result: LoginResult) {
            Timber.d("Facebook login onSuccess: recentlyGrantedPermissions={${result.recentlyGrantedPermissions}}")
            // Nothing is passed on if onSuccessCallback is null.
            onSuccessCallback?.invoke(result.accessToken.token, SocialLoginType.Facebook)
        }
    } }

    override fun login(context: ActivityResultRegistryOwner) {
        val loginManager = LoginManager.getInstance()
        loginManager.logIn(context, callbackManager, logInReadPermissions)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, facebookCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val loginManager = LoginManager.getInstance()
        loginManager.unregisterCallback(callbackManager)
    }
}

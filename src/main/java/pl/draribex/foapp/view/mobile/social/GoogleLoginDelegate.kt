/*
 * Runs a Google sign-in and hands the resulting ID token, tagged SocialLoginType.Google, to the
 * inherited onSuccessCallback. login first signs out any remembered account and then calls itself
 * again. It then launches the client's sign-in intent through an activity-result delegate
 * registered under the "google-login" key. onSignInResult parses the returned data, and failures
 * are only logged.
 */
package pl.draribex.foapp.view.mobile.social

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistryOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import pl.draribex.foapp.domain.model.SocialLoginType
import pl.draribex.foapp.view.mobile.gui.util.AndroidxActivityResultRegistryOwnerStartActivityDelegate
import timber.log.Timber

class GoogleLoginDelegate(private val context: Context) : SocialLoginDelegate() {

    companion object {
        /**
         * Must be assigned before the first login, because options reads it lazily; reading an
         * unassigned lateinit throws UninitializedPropertyAccessException.
         */
        lateinit var webclient: String
    }

    private val options by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webclient)
                .requestEmail()
                .build()
    }

    /**
     * Built on first use and then reused for both the sign-out and the sign-in intent.
     */
    private val client: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(context, options)
    }

    override fun login(activityResultRegistryOwner: ActivityResultRegistryOwner) {
        Timber.d("Sign in start")
        // An account that is still signed in gets signed out first, then login starts over
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)
        if (lastSignedInAccount != null) {
            Timber.d("lastSignedInAccount != null. Signing out")
            client.signOut().addOnCompleteListener {
                Timber.d("Signed out")
                // The complete listener fires after either a successful or a failed sign-out, so
                // the account check always runs again.
                login(activityResultRegistryOwner)
            }
        } else {
            Timber.d("lastSignedInAccount == null")
            launchGoogleSignInControlIntent(activityResultRegistryOwner, client.signInIntent)
        }
    }

    private fun launchGoogleSignInControlIntent(owner: ActivityResultRegistryOwner, signInIntent: Intent) {
        Timber.d("launch sign in intent")
        AndroidxActivityResultRegistryOwnerStartActivityDelegate(owner, ::onSignInResult, "google-login")
                .startActivityForResult(signInIntent)
    }

    private fun onSignInResult(result: ActivityResult?) {
        // If the account carries a null idToken, nothing is invoked, so the caller gets neither a
        // token nor an error.
        GoogleSignIn.getSignedInAccountFromIntent(result?.data)
                .addOnSuccessListener { account ->
                    account.idToken?.let { token -> onSuccessCallback?.invoke(token, SocialLoginType.Google) }
                }
                .addOnFailureListener { exception -> onSignInFailure(exception) }
    }

    /**
     * Neither branch notifies the caller; failures only reach the log.
     */
    private fun onSignInFailure(exception: Exception) {
        // Status code 12501 means the user cancelled the sign in
        if (exception is ApiException && exception.statusCode == 12501) {
            Timber.d("Sign in cancelled")
        } else {
            Timber.e(exception, "Sign in failure")
        }
    }
}

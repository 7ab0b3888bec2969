/*
 * Rebuilds the onboarding screen's navigation arguments from a Bundle, and yields a null token
 * when the "passwordResetToken" key is absent.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingProcessFragmentArgs(
    val passwordResetToken: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingProcessFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(OnboardingProcessFragmentArgs::class.java.classLoader)
            val __passwordResetToken : String?
            if (bundle.containsKey("passwordResetToken")) {
                __passwordResetToken = bundle.getString("passwordResetToken")
            } else {
                __passwordResetToken = null
            }
            return OnboardingProcessFragmentArgs(__passwordResetToken)
        }
    }
}

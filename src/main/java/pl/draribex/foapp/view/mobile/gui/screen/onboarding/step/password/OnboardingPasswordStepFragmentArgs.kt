/*
 * Holds the optional password reset token and old password for the password step, read back from a
 * navigation Bundle.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import android.os.Bundle

import androidx.navigation.NavArgs

data class OnboardingPasswordStepFragmentArgs(
    val passwordResetToken: String? = null,
    val oldPassword: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPasswordStepFragmentArgs {
            bundle.classLoader = OnboardingPasswordStepFragmentArgs::class.java.classLoader
            // A missing key gives null, and so does a key stored with a null value, so both
            // arguments may be null together.
            return OnboardingPasswordStepFragmentArgs(
                if (bundle.containsKey("passwordResetToken")) bundle.getString("passwordResetToken") else null,
                if (bundle.containsKey("oldPassword")) bundle.getString("oldPassword") else null
            )
        }
    }
}

/*
 * Carries the email that the email verification step receives. fromBundle reads it from the
 * navigation arguments, setting the bundle's class loader first, and throws
 * IllegalArgumentException when "email" is absent or null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import android.os.Bundle

import androidx.navigation.NavArgs

data class OnboardingEmailVerificationStepFragmentArgs(
    val email: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingEmailVerificationStepFragmentArgs {
            bundle.classLoader = OnboardingEmailVerificationStepFragmentArgs::class.java.classLoader
            return OnboardingEmailVerificationStepFragmentArgs(
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            )
        }
    }
}

/*
 * Holds the one required navigation argument for the phone verification screen and rebuilds it
 * from a Bundle. fromBundle throws IllegalArgumentException when the key is missing or its value
 * is null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingPhoneVerificationStepFragmentArgs(
    val phoneWithPrefix : String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPhoneVerificationStepFragmentArgs {
            // The class loader is set before reading so the bundle contents can be unpacked with
            // the app's classes.
            bundle.classLoader = OnboardingPhoneVerificationStepFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("phoneWithPrefix")) {
                throw IllegalArgumentException("Required argument \"phoneWithPrefix\" is missing and does not have an android:defaultValue")

            }
            return OnboardingPhoneVerificationStepFragmentArgs(
                bundle.getString("phoneWithPrefix")
                    ?: throw IllegalArgumentException("Argument \"phoneWithPrefix\" is marked as non-null but was passed a null value.")
            )
        }
    }
}

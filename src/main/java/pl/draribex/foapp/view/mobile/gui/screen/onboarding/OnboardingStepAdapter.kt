/*
 * Supplies four onboarding pages to a fragment-state pager and builds each page fragment on demand
 * from values held in the process view model. Pages 1 and 2 depend on registrationType, login,
 * verificationCode and passwordResetToken, so those fields must be set before the pager creates
 * those pages. The verification pages copy the login into their arguments when they are created,
 * so a later change to the login does not reach a page that already exists.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import pl.draribex.foapp.apputils.recyclerview.adapter.FixedFragmentStateAdapter
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepFragment

class OnboardingStepAdapter(
    fragment: Fragment,
    val viewModel: OnboardingProcessViewModel
): FixedFragmentStateAdapter(fragment) {

    /*
    * 0 registration
    * 1 email or phone verification
    * 2 password
    * 3 user setup */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        // A null login becomes an empty string, so either verification page always gets a non-null
        // argument.
        val login = viewModel.login.orEmpty()
        return when(position) {
            1 -> {
                // The code goes to the login the registration step used: a phone or an email.
                if (viewModel.registrationType == OnboardingRegistrationStepViewModel.REGISTRATION_TYPE_PHONE) {
                    OnboardingPhoneVerificationStepFragment().apply {
                        arguments = bundleOf("phoneWithPrefix" to login)
                    }
                } else {
                    OnboardingEmailVerificationStepFragment().apply {
                        arguments = bundleOf("email" to login)
                    }
                }
            }
            2 -> {
                // The verification code is passed as oldPassword alongside the reset token, and
                // either of them may be null.
                OnboardingPasswordStepFragment.newInstance(
                    oldPassword = viewModel.verificationCode,
                    passwordResetToken = viewModel.passwordResetToken
                )
            }
            3 -> OnboardingUserSetupStepFragment()
            // Position 0 and any position outside 0..3 both yield the registration page.
            0 -> OnboardingRegistrationStepFragment()
            else -> OnboardingRegistrationStepFragment()
        }
    }
}

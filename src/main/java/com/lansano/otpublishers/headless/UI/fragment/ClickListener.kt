/*
 * Serves two unrelated click targets chosen by classId: 0 opens the fragment's filter dialog held
 * in field i, and any other value validates the onboarding registration form and starts
 * registration when it passes. The target is cast inside each branch, so a mismatched classId and
 * fragment pair throws ClassCastException on click.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View

import androidx.fragment.app.Fragment

import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment

class ClickListener(val target: Fragment, val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                target as h
                // The isAdded check keeps repeated taps from showing the same dialog instance
                // twice.
                if (!target.i.isAdded)
                    target.i.show(
                        target.requireActivity().supportFragmentManager,
                        "OT_SDK_FILTER"
                    )
            }
            else -> {
                target as OnboardingRegistrationStepFragment
                // Errors from the previous attempt are cleared first, since each failed check
                // below adds its own.
                target.clearErrors()

                // 1 means email and 2 means phone; the same number is stored on processViewModel
                // below.
                var registrationType = if (target.binding.emailRadioButton.isChecked) 1 else 2

                val login: String = if(registrationType == 1) {
                    target.email
                } else {
                    // The phone login is the country prefix from API info joined to the typed
                    // number, for example prefix 48 and 600100200 give 48600100200; the !! throws
                    // if API info is absent.
                    val countryPrefix = target.viewModel.getPhonePrefix.repo.getApiInfo()!!.msisdnCountryPrefix
                    countryPrefix + target.phone
                }

                target.processViewModel.registrationType = registrationType
                target.processViewModel.login = login

                // Each pair is (agreement, accepted), so this fails only when an obligatory
                // agreement is unaccepted; an empty list passes.
                val areAllRequiredAgreementsAccepted = target.agreementsWithStates.all { !(it.first.isObligatory && !it.second) }
                if (!areAllRequiredAgreementsAccepted) {
                    target.showGeneralError(R.string.agreements_not_accepted_message)
                }

                // The checks do not stop at the first failure, so a single click can show several
                // errors.
                val isCaptchaProvided = target.captchaViewModel.captchaCode.isNotBlank()
                if (!isCaptchaProvided) {
                    target.showGeneralError(R.string.captcha_blank)
                }

                val isLoginCorrect = if (target.binding.emailRadioButton.isChecked) {
                    val isEmailCorrect = target.email.isNotBlank()
                    if(!isEmailCorrect) {
                        target.showGeneralError(R.string.common_invalid_email)
                    }
                    isEmailCorrect
                } else {
                    val isPhoneCorrect = target.phone.isNotBlank()
                    if (!isPhoneCorrect) {
                        target.showGeneralError(R.string.common_invalid_msisdn)
                    }
                    isPhoneCorrect
                }

                val valid = isLoginCorrect && isCaptchaProvided && areAllRequiredAgreementsAccepted
                if (valid) {
                    target.showProgressDialog()
                    // Only accepted agreements are sent, collected into a set.
                    target.viewModel.register(
                        login = login,
                        captcha = target.captchaViewModel.captchaCode,
                        agreements = target.agreementsWithStates.filter { it.second }.map { it.first }.toSet()
                    )
                }
            }
        }
    }

}

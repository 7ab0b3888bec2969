/*
 * Shows the onboarding screen where the user types the SMS code, using the phone number from the
 * navigation arguments and passing the code to the screen's view model for checking. The screen
 * view model is built with the onboarding process view model shared across the activity, and each
 * attempt also stores the code on that shared model. A code is submitted from the button or the
 * keyboard action, and failures come back through errorLiveData, which maps each error type to a
 * message. The binding is set in onCreateView, so onViewCreated, onResume and onPause all depend
 * on that having run first.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.doAfterLayout
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingPhoneVerificationStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber

class OnboardingPhoneVerificationStepFragment() : BaseFragment() {
    private val processViewModel by sharedViewModel<OnboardingProcessViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()
    /**
     * The shared process view model is handed over as a Koin parameter, so it is resolved the
     * first time viewModel is accessed.
     */
    val viewModel by viewModel<OnboardingPhoneVerificationStepViewModel>{ parametersOf(processViewModel) }
    var binding: OnboardingPhoneVerificationStepFragmentBinding by autoCleared()
    private val args: OnboardingPhoneVerificationStepFragmentArgs by navArgs ()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<OnboardingPhoneVerificationStepFragmentBinding>(inflater, R.layout.onboarding_phone_verification_step_fragment, container, false)
        return binding.root
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause while the root view is still attached.
        binding.root.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The screen view is reported on every resume, not just the first, and the result is not
        // awaited.
        viewModel.reportShowAppViewUseCase(
            "PHONE_VERIFICATION",
            ReportViewType.ONBOARDING
        ).fireAndForget()
        // Focus the code field once it has been laid out
        binding.smsCode.doAfterLayout {
            it.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.phoneNumber = args.phoneWithPrefix

        binding.smsCode.setOnEditorActionListener { _, _, _ ->
            verifySmsCode()
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the check.
            return@setOnEditorActionListener false
        }
        binding.verifyButton.setOnClickListener {
            verifySmsCode()
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the binding is not used afterwards.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is OnboardingPhoneVerificationViewModelError.CodeInvalid -> {
                    showGeneralError(R.string.review_entered_code)
                }
                is OnboardingPhoneVerificationViewModelError.ConnectionError -> {
                    showGeneralError(R.string.connection_error_info)
                }
                is OnboardingPhoneVerificationViewModelError.GeneralError ->
                    showGeneralError()
            }
        })
    }

    /**
     * Verify code from SMS.
     */
    fun verifySmsCode() {
        // Earlier errors are cleared first so a new attempt does not show a stale message.
        clearErrors()
        // Missing text becomes an empty string and surrounding spaces are removed, so " 1234 " is
        // sent as "1234".
        val smsCode = binding.smsCode.text?.toString()?.trim() ?: ""
        Timber.d("smsCode=$smsCode")
        // The code is saved on the shared model before validation, so a blank entry is saved as
        // well.
        processViewModel.verificationCode = smsCode

        var fieldsOk = smsCode.isNotBlank()
        if (!fieldsOk) {
            showGeneralError(R.string.code_blank)
        }

        if (fieldsOk) {
            // Only a non-blank code reaches this point, with the progress dialog shown before the
            // request starts.
            showProgressDialog()
            viewModel.verifyRegistrationCode(args.phoneWithPrefix, smsCode)
        }
    }

    companion object
}

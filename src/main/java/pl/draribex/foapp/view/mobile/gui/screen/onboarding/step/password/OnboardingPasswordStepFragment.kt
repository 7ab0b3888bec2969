/*
 * Collects a new password twice, checks it locally, and sends it either as a token-based reset or
 * as a change of the old password, with a captcha only in the change flow. The flow type is chosen
 * in onViewCreated from the navigation arguments, and onResume and setPassword read it after that.
 * The screen's own view model sends the request. Its errorLiveData closes the progress dialog,
 * reloads the captcha and forwards the error to the shared main view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
import androidx.core.view.isGone
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingPasswordStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import timber.log.Timber

class OnboardingPasswordStepFragment : BaseFragment() {
    private val processViewModel by sharedViewModel<OnboardingProcessViewModel>()
    /**
     * Koin hands the shared process view model to this screen's view model as a constructor
     * parameter.
     */
    val viewModel by viewModel<OnboardingPasswordStepViewModel> { parametersOf(processViewModel) }
    private val mainViewModel by sharedViewModel<MainViewModel>()
    val captchaViewModel by sharedViewModel<CaptchaViewModel>()

    var binding by autoCleared<OnboardingPasswordStepFragmentBinding>()

    // Reset by token or change of the old password, decided from the arguments
    private lateinit var flowType: FlowType

    /**
     * Reading this before flowType is assigned throws, because flowType is lateinit.
     */
    val useCaptcha: Boolean get() = flowType == FlowType.CHANGE_OLD_PASSWORD

    val args by navArgs<OnboardingPasswordStepFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate<OnboardingPasswordStepFragmentBinding>(inflater, R.layout.onboarding_password_step_fragment, container, false)
        return binding.root
    }

    override fun onPause() {
        binding.root.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.reportShowAppViewUseCase.invoke(
            name = "PASSWORD_SET",
            reportViewType = ReportViewType.ONBOARDING,
        ).fireAndForget()


        // onResume runs after onViewCreated, so flowType is set here. A blank argument shows its
        // error again on each resume.
        when (flowType) {
            FlowType.RESET_PASSWORD -> {
                if (args.passwordResetToken.isNullOrBlank()) showGeneralError(R.string.subscriber_password_token_blank)
            }
            FlowType.CHANGE_OLD_PASSWORD -> {
                if (args.oldPassword.isNullOrBlank()) showGeneralError(R.string.subscriber_invalid_login_or_password)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers values only once the view lifecycle is started, which is after
        // flowType is assigned below, so useCaptcha is readable inside the observer.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            hideProgressDialog()
            if (useCaptcha) captchaViewModel.reloadCaptcha()
            showGeneralError(throwable = error)
            mainViewModel.errorLiveData.postValue(error)
        }

        // Any non-null token selects the reset flow, even an empty one; onResume then reports the
        // blank token.
        flowType = if (args.passwordResetToken != null) FlowType.RESET_PASSWORD else FlowType.CHANGE_OLD_PASSWORD

        binding.captchaFragment.isGone = !useCaptcha
        if (useCaptcha) {
            captchaViewModel.loadCaptcha(CaptchaType.PASSWORD, false)
            binding.repeatedPassword.imeOptions = IME_ACTION_UNSPECIFIED
        }

        binding.continueButton.setOnClickListener { setPassword() }

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after setPassword.
        binding.repeatedPassword.setOnEditorActionListener { _, _, _ -> setPassword(); false }
    }

    /**
     * Checks run in order: either field blank, then mismatch, then missing captcha, and the first
     * failure shows its message and sends nothing. For example, "abc" and "abd" give the mismatch
     * message. Only when all checks pass is the progress dialog shown, and the errorLiveData
     * observer hides it on failure.
     */
    fun setPassword() {
        clearErrors()

        val password = binding.password.text?.toString().orEmpty()
        val repeatedPassword = binding.repeatedPassword.text?.toString().orEmpty()
        val captchaCode = if (useCaptcha) captchaViewModel.captchaCode else null
        Timber.d("captchaCode=$captchaCode")
        // isBlank also treats whitespace-only input such as "   " as blank.
        if (password.isBlank() || repeatedPassword.isBlank())
            showGeneralError(R.string.subscriber_password_blank)
        else if (password != repeatedPassword)
            showGeneralError(R.string.onboarding_set_up_password_mismatch)
        else if (useCaptcha && captchaCode.isNullOrBlank())
            showGeneralError(R.string.captcha_blank)
        else {
            showProgressDialog()
            when (flowType) {
                // In this branch the token is non-null by how flowType was chosen.
                FlowType.RESET_PASSWORD -> viewModel.setPasswordByToken(
                    password = password,
                    token = args.passwordResetToken.orEmpty()
                )
                FlowType.CHANGE_OLD_PASSWORD -> {
                    viewModel.changePassword(
                        newPassword = password,
                        oldPassword = args.oldPassword.orEmpty(),
                        captchaCode = captchaCode.orEmpty()
                    )
                }
            }
        }
    }

    private enum class FlowType {
        RESET_PASSWORD,
        CHANGE_OLD_PASSWORD
    }

    companion object {
        fun newInstance(
            oldPassword: String? = null,
            passwordResetToken: String? = null,
        ) = OnboardingPasswordStepFragment().apply {

            // These keys match the argument names that navArgs reads back through args.
            arguments = Bundle().apply {
                putString("passwordResetToken", passwordResetToken)
                putString("oldPassword", oldPassword)
            }
        }
    }
}

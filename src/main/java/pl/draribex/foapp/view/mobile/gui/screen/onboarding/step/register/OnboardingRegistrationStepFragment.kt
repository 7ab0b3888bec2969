/*
 * Shows the onboarding registration form and sends its contents to
 * OnboardingRegistrationStepViewModel.register. The data comes from the email or phone field, the
 * captcha code held by the shared CaptchaViewModel, and the agreements the user ticked. The
 * agreement checkboxes are rebuilt from agreementsLiveData, and getAcceptedAgreements reads their
 * checked states back when the user registers. The Facebook and Google delegates pass any external
 * token to LoginScreenViewModel, so a social sign-up runs through the login flow. The binding is
 * assigned in onCreateView, and every later view access depends on that having happened first.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingRegistrationStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsScreenFragmentLambda1
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsScreenFragmentLambda2
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import pl.draribex.foapp.view.mobile.gui.views.AgreementCheckboxView
import pl.draribex.foapp.view.mobile.social.FacebookLoginDelegate
import pl.draribex.foapp.view.mobile.social.GoogleLoginDelegate
import pl.draribex.foapp.view.mobile.social.SocialLoginDelegate

class OnboardingRegistrationStepFragment : BaseFragment() {

    companion object {}

    private val processViewModel by sharedViewModel<OnboardingProcessViewModel>()
    private val loginViewModel by viewModel<LoginScreenViewModel>()
    /**
     * The step view model receives the process view model as a parameter, so this step and the
     * rest of the onboarding flow share one OnboardingProcessViewModel.
     */
    private val viewModel by viewModel<OnboardingRegistrationStepViewModel> {
        parametersOf(processViewModel)
    }
    val mainViewModel by sharedViewModel<MainViewModel>()
    /**
     * This view model is activity-scoped, so other fragments sharing it see the same captcha state
     * and captchaCode.
     */
    private val captchaViewModel by sharedViewModel<CaptchaViewModel>()

    var binding by autoCleared<OnboardingRegistrationStepFragmentBinding>()

    /**
     * Created lazily on first access, which happens when onCreateView registers it as a lifecycle
     * observer. A successful login hands its token to performLoginUsingExternalToken.
     */
    private val facebookLogin: FacebookLoginDelegate by lazy {
        FacebookLoginDelegate().apply {
            onSuccessCallback = SocialLoginDelegate.OnSuccessCallback(loginViewModel::performLoginUsingExternalToken)
        }
    }

    /**
     * Kept lazy because requireContext only works once the fragment is attached. It is first
     * touched on a button click.
     */
    private val googleLogin: SocialLoginDelegate by lazy {
        GoogleLoginDelegate(requireContext()).apply {
            onSuccessCallback = SocialLoginDelegate.OnSuccessCallback(loginViewModel::performLoginUsingExternalToken)
        }
    }

    /**
     * Read from application-level resources, so it can be resolved at construction before the
     * fragment has a context.
     */
    val agreementsSpacingPx =
        ResProvider.app.resources.getDimensionPixelOffset(R.dimen.onboarding_agreements_spacing)

    // Every agreement view in the container paired with its checked state
    private val agreementsWithStates get() = binding.agreementsContainer.children
        .map { it as? AgreementCheckboxView }
        .filter { it?.agreement != null }
        .map { it!!.agreement!! to it.isChecked }

    /**
     * This is a lazy sequence that is evaluated only when register calls toList. For example, if
     * three views are checked false, true, true, the agreements of the second and third are
     * returned.
     */
    private fun getAcceptedAgreements() = agreementsWithStates
        .filter { (_, isAccepted) -> isAccepted }
        .map { (agreement, _) -> agreement }

    /**
     * Null text becomes an empty string, so getEmail and getPhone never return null.
     */
    private val EditText.string: String
        get() = text?.toString() ?: ""

    /**
     * The progress dialog is hidden before any error is shown. A RegistrationException also
     * reloads the captcha so the user gets a new one before retrying, and the error shown is its
     * cause rather than the wrapper.
     */
    fun handleError(e: Throwable) {
        hideProgressDialog()

        when (e) {
            is OnboardingRegistrationStepViewModel.RegistrationException -> {
                captchaViewModel.reloadCaptcha()

                showGeneralError(e.cause)
            }

            else -> showGeneralError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<OnboardingRegistrationStepFragmentBinding>(inflater, R.layout.onboarding_registration_step_fragment, container, false)

        lifecycle.addObserver(facebookLogin)

        return binding.root
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause so it does not stay open while the screen is
        // left.
        binding.root.hideKeyboard()

        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        // The view is reported on each resume, and the result of the report is ignored.
        viewModel.reportShowAppViewUseCase("REGISTER", ReportViewType.ONBOARDING).fireAndForget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This line assumes API info is already loaded, because a null result throws here.
        val apiInfo = viewModel.getPhonePrefix.repo.getApiInfo()!!
        binding.phonePrefix.hint = apiInfo.msisdnCountryPrefix

        // androidx isVisible=false sets GONE, so exactly one input, email or phone with its
        // prefix, is shown at a time.
        binding.loginTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isEmail = checkedId == R.id.emailRadioButton

            binding.email.isVisible = isEmail
            binding.phonePrefix.isGone = isEmail
            binding.phone.isGone = isEmail
        }

        // Both email and phone are sent whichever radio button is selected. The phone prefix field
        // is not read.
        binding.registerButton.setOnClickListener {
            binding.root.hideKeyboard()

            viewModel.register(streetWithBuildingLocalId = null, streetWithBuildingName = null,
                name = null,
                surname = null,
                email = getEmail(),
                phone = getPhone(),
                captcha = captchaViewModel.captchaCode,
                promoCode = null,
                referralCode = null,
                agreements = getAcceptedAgreements().toList())
        }

        binding.registerWithFacebookButton.setOnClickListener { facebookLogin.login(this) }
        binding.registerWithGoogleButton.setOnClickListener { googleLogin.login(this) }

        // The back stack is popped to return to the previous screen.
        binding.signIn.setOnClickListener { findNavController().popBackStack() }

        // Views are cleared on each emission so agreements are not duplicated. As a result,
        // checked states are lost whenever the list is re-emitted. Every view gets the top margin,
        // the first one included.
        viewModel.agreementsLiveData.observe(viewLifecycleOwner, Observer {
            binding.agreementsContainer.removeAllViews()

            it.forEach { agreement ->
                binding.agreementsContainer.addView(AgreementCheckboxView(requireContext(), null).apply {
                    this.agreement = agreement
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .also { it.topMargin = agreementsSpacingPx })
            }
        })

        val errorLiveData = viewModel.errorLiveData
        errorLiveData.observe(viewLifecycleOwner, DetailsScreenFragmentLambda1(this, 1))

        loginViewModel.loginState.observe(viewLifecycleOwner, DetailsScreenFragmentLambda2(this, 1))

        // The register captcha is requested every time the view is created.
        captchaViewModel.loadCaptcha(CaptchaType.REGISTER, false)
    }

    private fun getEmail() = binding.email.string.trim()
    /**
     * Only spaces are removed, so "600 100 200" becomes "600100200", while dashes remain.
     */
    private fun getPhone() = binding.phone.string.replace(" ", "")

}

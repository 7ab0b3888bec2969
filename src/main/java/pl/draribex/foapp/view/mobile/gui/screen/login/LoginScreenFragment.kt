/*
 * Every sign-in path ends in the view model: credentials go through performLogin, and Facebook and
 * Google go through performLoginUsingExternalToken when their delegates succeed. The view model
 * answers through loginState and errorLiveData, which this view observes. Both observers hide the
 * progress dialog that the credentials button opens. Success replaces this screen with the section
 * screen, and errors are shown here and also passed on to the shared MainViewModel.
 */
package pl.draribex.foapp.view.mobile.gui.screen.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.LoginScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import pl.draribex.foapp.view.mobile.social.FacebookLoginDelegate
import pl.draribex.foapp.view.mobile.social.GoogleLoginDelegate
import pl.draribex.foapp.view.mobile.social.SocialLoginDelegate

/**
 * Signs the user in with login and password or through Facebook or Google; a successful sign-in
 * opens the home screen in its place, as does coming back to it signed in.
 */
class LoginScreenFragment : BaseFragment() {

    private val viewModel: LoginScreenViewModel by viewModel()
    /**
     * Scoped to the activity, so the toolbar mode and errors set here reach the same instance the
     * rest of the activity uses.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val getAuthToken: GetAuthTokenSyncUseCase by inject()
    private var binding by autoCleared<LoginScreenFragmentBinding>()

    /**
     * Created on first use. onCreateView registers it as an observer of the fragment's lifecycle,
     * and that registration is its first use.
     */
    private val facebookLogin: FacebookLoginDelegate by lazy {
        FacebookLoginDelegate().apply {
            onSuccessCallback = SocialLoginDelegate.OnSuccessCallback(viewModel::performLoginUsingExternalToken)
        }
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; the first Google button
     * tap creates it.
     */
    private val googleLogin: SocialLoginDelegate by lazy {
        GoogleLoginDelegate(requireContext()).apply {
            onSuccessCallback = SocialLoginDelegate.OnSuccessCallback(viewModel::performLoginUsingExternalToken)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_screen_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(facebookLogin)
        // Hides the shared toolbar while this screen is shown.
        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to the screen counts as a new view; the result is
        // not awaited.
        viewModel.reportShowAppViewUseCase("LOGIN", ReportViewType.ONBOARDING).fireAndForget()
    }

    override fun onPause() {
        // Closes the soft keyboard before the screen pauses, so it does not stay open over
        // whatever comes next.
        binding.root.hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { findNavController().popBackStack() }
        binding.registerLabel.setOnClickListener { findNavController().navigate(R.id.onboardingProcessFragment) }
        binding.revealPasswordIcon.setOnClickListener {
            // The current transformation method is the only record of the state: a masked field is
            // switched to plain text, and anything else is masked again.
            val hidden = binding.passwordInput.transformationMethod is PasswordTransformationMethod
            binding.passwordInput.transformationMethod =
                if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        // Errors are cleared and the progress dialog is shown before the request starts. Only the
        // loginState and errorLiveData observers hide the dialog again.
        binding.loginCredentialsButton.setOnClickListener {
            binding.root.hideKeyboard()
            clearErrors()
            showProgressDialog()
            viewModel.performLogin()
        }
        binding.loginFacebookButton.setOnClickListener { facebookLogin.login(this) }
        binding.loginGoogleButton.setOnClickListener { googleLogin.login(this) }

        // The onboarding that the register link opens pops back here at its end, signed in after a phone registration.
        if (getAuthToken().isNotEmpty()) viewModel.loginState.value = LoginScreenViewModel.LoginState.Success
        // Observing after the assignment above still delivers it, because LiveData hands its
        // current value to a new observer; a signed-in return therefore navigates at once. Every
        // state hides the progress dialog, including the ones the else branch ignores.
        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            hideProgressDialog()
            when (state) {
                is LoginScreenViewModel.LoginState.Success -> findNavController().navigate(
                    R.id.action_global_sectionScreenFragment,
                    Bundle().apply {
                        // The section screen gets label "main" and no alphabet section. Popping up
                        // to loginScreenFragment inclusively removes the login screen from the
                        // back stack, so Back does not lead to it again.
                        putString("label", "main")
                        putBoolean("showAlphabetSection", false)
                    },
                    NavOptions.Builder().setPopUpTo(R.id.loginScreenFragment, true).build()
                )
                is LoginScreenViewModel.LoginState.Failure -> showGeneralError(state.error)
                else -> Unit
            }
        }
        // Errors are shown in this screen's dialog and are also posted to MainViewModel's
        // errorLiveData.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            hideProgressDialog()
            showGeneralError(null, it, null)
            mainViewModel.errorLiveData.postValue(it)
        }
    }
}

/*
 * Shows the onboarding email verification step: the layout is inflated with data binding and
 * filled with the email passed as a navigation argument. Each resume reports a screen view to
 * analytics without waiting for the result. Errors from the step's own view model are shown here
 * and also passed on to the main view model, which Koin shares across the host activity.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingEmailVerificationStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

class OnboardingEmailVerificationStepFragment: BaseFragment() {

    /**
     * Held through autoCleared, so it may only be read between onCreateView and the destruction of
     * the view.
     */
    private var binding: OnboardingEmailVerificationStepFragmentBinding by autoCleared()

    val viewModel by viewModel<OnboardingEmailVerificationStepViewModel>()
    val mainViewModel by sharedViewModel<MainViewModel>()

    private val args by navArgs<OnboardingEmailVerificationStepFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = DataBindingUtil.inflate<OnboardingEmailVerificationStepFragmentBinding>(inflater, R.layout.onboarding_email_verification_step_fragment, container, false)
        binding = inflate

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so each return to this screen is reported again.
        viewModel.reportShowAppViewUseCase.invoke("EMAIL_VERIFICATION", ReportViewType.ONBOARDING)
            .fireAndForget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.email = args.email

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showGeneralError(null, it, null)
            // postValue delivers the error to the main view model later, not during this callback.
            mainViewModel.errorLiveData.postValue(it)
        }
    }

    companion object
}

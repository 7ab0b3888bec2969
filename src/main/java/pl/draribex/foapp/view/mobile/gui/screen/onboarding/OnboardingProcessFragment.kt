/*
 * Hosts a multi-step onboarding flow in a ViewPager2 whose pages come from OnboardingStepAdapter
 * and share the activity-scoped OnboardingProcessViewModel. Swiping is disabled, so pages change
 * only when the view model fires goToNextStepEvent, which advances one page or pops the fragment
 * after the last one. A step indicator tracks the current page while the position is within its
 * step count and is hidden for later pages. The password reset token from the navigation args is
 * handed to the view model in onCreate and, when non-blank, makes the flow open at page index 2.
 * Errors from the view model are shown here and also forwarded to the main view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingProcessFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel

class OnboardingProcessFragment : BaseFragment() {
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val viewModel: OnboardingProcessViewModel by sharedViewModel()
    private var binding: OnboardingProcessFragmentBinding by autoCleared()
    private val args: OnboardingProcessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set on every creation, recreation included, so the shared view model always holds the
        // current args' token.
        viewModel.passwordResetToken = args.passwordResetToken

        // Null only on first creation, so the sign-up form event is reported once and not again
        // after rotation or restore.
        if (savedInstanceState == null) {
            viewModel.reportShowSignUpFormEventUseCase().fireAndForget()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<OnboardingProcessFragmentBinding>(inflater, R.layout.onboarding_process_fragment, container, false)
        // The indicator only reflects the position; taps on it must not change steps.
        binding.stepIndicator.isClickable = false
        // disabling gestures: moving through steps is doable only using ctas on each step
        binding.stepViewPager.isUserInputEnabled = false
        binding.stepViewPager.adapter = OnboardingStepAdapter(this, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            showGeneralError(null, error, null)
            mainViewModel.errorLiveData.postValue(error)
        }

        with(binding.stepViewPager) {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Example: with 3 indicator steps and 4 pages, positions 0 to 2 show the
                    // indicator and position 3 hides it.
                    if (position < binding.stepIndicator.stepsCount) {
                        binding.stepIndicator.isVisible = true
                        binding.stepIndicator.currentStepPosition = position
                    } else {
                        binding.stepIndicator.isVisible = false
                    }
                }
            })
        }

        // a password reset token opens the flow at its third step
        if (!args.passwordResetToken.isNullOrBlank()) {
            selectStep(2)
        }

        viewModel.goToNextStepEvent.observe(viewLifecycleOwner) {
            val itemsAmount = binding.stepViewPager.adapter?.itemCount ?: 0
            // Example: with 4 pages at index 3, 3 + 1 is not less than 4, so the flow closes
            // instead of advancing.
            if (binding.stepViewPager.currentItem + 1 < itemsAmount) {
                selectStep(binding.stepViewPager.currentItem + 1)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun selectStep(position: Int) {
        with(binding.stepViewPager) {
            // ViewPager2 rejects item changes during a fake drag, so this throws rather than
            // jumping mid-drag.
            if (!isFakeDragging) {
                setCurrentItem(position, false)
            } else {
                throw IllegalStateException("Cannot change current item when ViewPager2 is fake dragging")
            }
        }
    }
}

package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import androidx.fragment.app.Fragment
import pl.draribex.foapp.apputils.recyclerview.adapter.FixedFragmentStateAdapter

class OnboardingStepAdapter(
    fragment: Fragment,
    val viewModel: OnboardingProcessViewModel
): FixedFragmentStateAdapter(fragment) {

    /*
    * 0 request registration
    * 1 verify code
    * 2 activation mail re-request
    * 3 register process */
    override fun getItemCount(): Int = 4

    /**
     * Positions follow the order listed above; any position outside 0 to 3 falls back to the
     * registration request step.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            1 -> {
                VerifyCodeFragment()
            }
            2 -> {
                AccountActivationFragment()
            }
            3 -> RegisterProcessFragment()
            0 -> RequestRegisterFragment()
            else -> RequestRegisterFragment()
        }
    }
}

/*
 * Shows the onboarding step where the user may pick a birth date in a dialog and a gender with
 * radio buttons, then submit or skip. The picked date is held in a field until OK passes it, with
 * the checked gender, to the step's view model. That view model saves both and advances the shared
 * onboarding process. Skip posts the next-step event directly. Submission errors come back through
 * the view model's error LiveData, and this fragment shows them.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingUserSetupStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDate
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDatePickerDialogFragment
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDatePickerViewConfig
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

/**
 * Onboarding step that collects an optional birth date and gender; both OK and skip lead to the next
 * onboarding step.
 */
class OnboardingUserSetupStepFragment : BaseFragment() {
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val processViewModel by sharedViewModel<OnboardingProcessViewModel>()
    /**
     * The shared process view model is passed in so the step's view model can post the next-step
     * event on the same instance this fragment and the onboarding screen use.
     */
    private val viewModel by viewModel<OnboardingUserSetupStepViewModel> { parametersOf(processViewModel) }
    private var binding by autoCleared<OnboardingUserSetupStepFragmentBinding>()

    /**
     * Null until the picker returns a date; it is used both as the picker's initial value and as
     * the value submitted on OK.
     */
    private var birthDate: BirthDate? = null

    companion object {
        private const val BIRTH_DATE_PICKER_TAG = "DatePicker"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<OnboardingUserSetupStepFragmentBinding>(inflater, R.layout.onboarding_user_setup_step_fragment, container, false)
        return binding.root
    }

    override fun onResume(){
        super.onResume()
        // Runs on every resume, not only the first time the view is shown; the report's result is
        // ignored.
        viewModel.reportShowAppViewUseCase("USER_SETUP", ReportViewType.ONBOARDING)
            .fireAndForget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before any click can open the picker, so a picked date always reaches
        // onDatePicked.
        BirthDatePickerDialogFragment.setResultListener(this, ::onDatePicked)

        // If the API info is missing, the minimum age falls back to 0, so the latest selectable
        // date is the current server time. The limit is passed in epoch milliseconds.
        binding.dateOfBirth.setOnClickListener {
            BirthDatePickerDialogFragment().apply {
                appendArgs(
                    BirthDatePickerViewConfig(
                        birthDate,
                        // Latest selectable birth date: now minus the minimum allowed age
                        ServerTime.asZonedDateTime()
                            .minusYears((viewModel.getMinAgeAllowed.repo.getApiInfo()?.minAgeAllowed ?: 0).toLong())
                            .toEpochSecond() * 1000,
                    ),
                )
            }.show(parentFragmentManager, BIRTH_DATE_PICKER_TAG)
        }

        binding.okButton.setOnClickListener {
            // With no button checked, the id is -1, so gender is null and the view model skips
            // saving it.
            val gender = when (binding.genderRadioGroup.checkedRadioButtonId) {
                R.id.genderMan -> GenderType.MALE
                R.id.genderWoman -> GenderType.FEMALE
                R.id.genderOther -> GenderType.OTHER
                else -> null
            }
            viewModel.submitUserSetupData(birthDate, gender)
        }
        binding.skipButton.setOnClickListener {
            // Skipping saves nothing, even a date already picked.
            processViewModel.goToNextStepEvent.postEvent()
        }

        // Hides the progress dialog that the view model's submit chain shows, then reports the
        // error both here and to the main view model.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { throwable ->
            hideProgressDialog()
            showGeneralError(throwable)
            mainViewModel.errorLiveData.postValue(throwable)
        }
    }

    private fun onDatePicked(birthDate: BirthDate) {
        this.birthDate = birthDate
        // Zero-pads month and day, so year 1990, month 3, day 7 is shown as "1990/03/07".
        binding.dateOfBirth.setText(
            "%04d/%02d/%02d".format(birthDate.year, birthDate.month, birthDate.day))
    }
}

/*
 * Saves the onboarding birth date and gender, each only when given, and then advances the shared
 * onboarding process. Any failure is posted to errorLiveData for the fragment to show.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDate
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

class OnboardingUserSetupStepViewModel(
    val processViewModel: OnboardingProcessViewModel,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
    val setBirthDateUseCase: SetBirthDateUseCase,
    val setGenderUseCase: SetGenderUseCase,
    val getMinAgeAllowed: GetMinAgeAllowedUseCase,
) : BaseViewModel() {

    /**
     * The birth date becomes the start of that day in the device's time zone, and a missing value
     * becomes an already-completed step. The gender is saved only after the birth date succeeds.
     * With both values null, the chain completes at once and goes straight to the next step.
     */
    fun submitUserSetupData(
        birthDate: BirthDate?,
        gender: GenderType?,
    ){
        (if (birthDate != null)
            setBirthDateUseCase(LocalDate.of(birthDate.year, birthDate.month, birthDate.day).atStartOfDay(ZoneId.systemDefault()))
        else
            Completable.complete())
            .andThen(gender?.let(setGenderUseCase::invoke) ?: Completable.complete())
            .loadingActionWithProgressDialog()
            .doOnComplete { processViewModel.goToNextStepEvent.postEvent() }
            .subscribeBy(onError = errorLiveData::postValue)
            .manage()
    }

}

/*
 * Loads the subscriber's details through a use case and maps them to MyAccountUi. The results go
 * into observable fields read by the data-bound layout. One-shot events tell the fragment to
 * toggle the spinner, open a URL or close the screen. Each subscription is added to the
 * disposables inherited from BaseViewModel.
 */
package pl.draribex.foapp.view.mobile.gui.screen.myaccount

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetMyAccountRedirectUriUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi

class MyAccountViewModel(
    app: Application,
    val updateSubscriberDetail: UpdateSubscriberDetailUseCase,
    val getMyAccountRedirectUri: GetMyAccountRedirectUriUseCase,
    val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(app) {

    @JvmField
    val userDetails = ObservableField<MyAccountUi>()
    @JvmField
    val passwordField = ObservableField("")
    @JvmField
    val genderField = ObservableField<String>()

    val refreshingSwipeLayoutEvent = SingleLiveEvent<Boolean>()
    val changeSettingsRedirectEvent = SingleLiveEvent<String>()
    @JvmField
    val closeEvent = SingleLiveEvent<Void>()

    /**
     * Becomes true after the first successful load and is never set back to false, so later
     * failures keep the old data visible.
     */
    @JvmField
    val showData = ObservableBoolean(false)

    fun fetchMyAccountData() {
        // The spinner is turned off on both success and failure.
        refreshingSwipeLayoutEvent.postValue(true)
        // The mapping to MyAccountUi runs before observeOn, so only the result handling moves to
        // the main thread.
        updateSubscriberDetail()
            .map(MyAccountUi.mapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showData.set(true)
                userDetails.set(it)
                refreshingSwipeLayoutEvent.postValue(false)
            }, {
                // Failure leaves the previous userDetails untouched.
                refreshingSwipeLayoutEvent.postValue(false)
                errorLiveData.postValue(it)
            })
            .addTo(disposables)
    }

    fun onChangeSettingsClick() {
        // The URI string is handed to the fragment, which opens it. Errors share errorLiveData
        // with the data load.
        getMyAccountRedirectUri()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ changeSettingsRedirectEvent.postValue(it) }, errorLiveData::postValue)
            .addTo(disposables)
    }
}

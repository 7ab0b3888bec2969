/*
 * Runs the application init use case and reports its outcome to SplashActivity as one-shot events,
 * keeping each subscription in the base class's disposables.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.app.Application
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class SplashViewModel(
    app: Application,
    val initApplicationUseCase: InitApplicationUseCase
) : BaseViewModel(app) {

    val successLiveEvent = SingleLiveEvent<Unit>()
    val errorLiveEvent = SingleLiveEvent<Throwable>()

    /**
     * retry(2) allows three attempts in all. Each call subscribes again, so tapping retry while a
     * run is still active starts a parallel one.
     */
    fun tryInitApplication() {
        // Retried twice before the error is reported
        initApplicationUseCase()
            .retry(2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ successLiveEvent.postEvent() }, { errorLiveEvent.postValue(it) })
            .addTo(disposables)
    }

}

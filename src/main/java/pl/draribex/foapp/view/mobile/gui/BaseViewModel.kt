package pl.draribex.foapp.view.mobile.gui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import timber.log.Timber

abstract class BaseViewModel(app: Application = ResProvider.app) : AndroidViewModel(app) {
    val disposables = CompositeDisposable()

    /**
     * A SingleLiveEvent, so each error is delivered once and not replayed to new observers.
     */
    val errorLiveData = SingleLiveEvent<Throwable>()

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    /**
     * Posts from any thread. Errors are logged and sent to errorLiveData rather than to the target
     * LiveData.
     */
    fun <T> Single<T>.toLiveData(liveData: MutableLiveData<T>) {
        disposables.add(
            this.subscribe({
                liveData.postValue(it)
            }, {
                Timber.e(it)
                errorLiveData.postValue(it)
            })
        )
    }
}

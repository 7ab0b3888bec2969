package pl.draribex.foapp.view.mobile.gui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.rx.PublisherLiveData
import timber.log.Timber

abstract class BaseViewModel(app: Application = ResProvider.app) : AndroidViewModel(app) {
    val disposables = CompositeDisposable()

    /**
     * A SingleLiveEvent, so each error is delivered once and not replayed to new observers.
     */
    val errorLiveData = SingleLiveEvent<Throwable?>()

    /**
     * True while an action run through loadingActionWithProgressDialog is in progress; the
     * fragment shows its progress dialog meanwhile.
     */
    val progressDialogVisible = MutableLiveData(false)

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

    /**
     * Subscribed while the LiveData has observers; errors go to the given errorLiveData.
     */
    fun <T> Observable<T>.toLiveData(errorLiveData: MutableLiveData<Throwable?>): LiveData<T> =
        PublisherLiveData(toFlowable(BackpressureStrategy.LATEST), errorLiveData)

    /**
     * Kept until the view model is cleared; errors are logged unless onError is given.
     */
    fun <T : Any> Observable<T>.subscribeAndForget(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = Timber.Forest::e
    ) = subscribeBy(onError = onError, onNext = onNext).disposeLater()

    fun Disposable.disposeLater() {
        disposables.add(this)
    }

    fun Disposable.manage() = disposeLater()

    fun Completable.loadingActionWithProgressDialog(): Completable = this
        .doOnSubscribe { progressDialogVisible.postValue(true) }
        .doFinally { progressDialogVisible.postValue(false) }
}

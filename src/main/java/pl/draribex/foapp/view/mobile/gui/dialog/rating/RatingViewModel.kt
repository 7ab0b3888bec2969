/*
 * Holds the rating dialog's state and sends the user's rating for the item held in itemLiveData.
 * onRateChanged sends the rating through the send use case. When that send completes, a
 * RatingViewModelSendEventWithIndexAction passes the same rating to sendRatingEvent, which reports
 * it to every entry in the analytics repository's list. Success then fires
 * sendRatingSuccessLiveEvent on the main thread, while errors go to RatingViewModelConsumer with
 * id 0.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.analytics.SendRatingEventFunction
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class RatingViewModel(app: Application,
                      getProductRatingByIdUseCase: GetProductRatingByIdUseCase,
                      val sendProductRatingUseCase: SendProductRatingUseCase,
                      val deleteRatingUseCase: DeleteRatingUseCase,
                      val ratingEventUseCase: RatingEventUseCase) : BaseViewModel(app), OnRateChangedListener {

    val showProgress: ObservableBoolean = ObservableBoolean(true)
    val itemLiveData: LiveData<IxdaDorItem> = MutableLiveData()
    val initRatingLiveEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val sendRatingSuccessLiveEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    val deleteRatingSuccessLiveEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    fun sendRatingEvent(rating: Int, videoMetaData: VideoMetaData) {
        val analyticsRepo = ratingEventUseCase.analyticsRepo
        // Each analytics entry is mapped to a Completable by SendRatingEventFunction, and
        // flatMapCompletable merges them. The result is not added to disposables.
        analyticsRepo.schedule(Observable.fromIterable(analyticsRepo.analyticsList)
                .flatMapCompletable(SendRatingEventFunction(rating, videoMetaData))).fireAndForget()
    }

    /**
     * Sends the picked rating of the loaded item, then reports it to analytics.
     */
    override fun onRateChanged(rating: Int) {
        // With no loaded item, the rating is dropped without sending anything.
        val item = itemLiveData.value ?: return
        // doOnComplete comes before observeOn, so analytics runs on whatever thread the send
        // completes on. The success action must run on the main thread because it sets LiveData's
        // value.
        disposables += sendProductRatingUseCase(item, rating)
            .doOnComplete(RatingViewModelSendEventWithIndexAction(item, this, rating))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RatingViewModelSuccessAction(this), RatingViewModelConsumer(this, 0))
    }
}

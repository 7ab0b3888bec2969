/*
 * Combines several Rx callbacks into one class. The captured object and the id decide what apply
 * and accept do, and each branch casts its inputs without checking, so a wrong pairing fails with
 * ClassCastException when it runs. As a Function, it turns a delegate into a login event, a Long
 * into a session refresh call, or a playable item into a favourites event sent to every
 * AnalyticsRepo delegate. As a Consumer, it sends an error either to a view model's LiveData or to
 * a SingleSubject.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.SingleSubject

import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel

import timber.log.Timber

// Several small Rx callbacks sharing one class; the id picks which one runs.
class AnalyticsRepoLambda1 : Function<Any?, Any?>, Consumer<Any?> {
    private val id: Int
    private val captured: Any

    constructor(captured: Any, id: Int) {
        this.id = id
        this.captured = captured
    }

    override fun apply(t: Any?): Any? {
        // Only ids 0 and 1 have their own branch; any other id runs the favourites branch.
        return when (id) {
            0 -> {
                val loginData: LoginData = captured as LoginData
                val analyticsDelegate: AnalyticsDelegate = t as AnalyticsDelegate
                analyticsDelegate.addLoginEvent(loginData)
            }
            1 -> {
                val httpSessionKeeper: HttpSessionKeeperImpl = captured as HttpSessionKeeperImpl
                val it: Long = t as Long
                // The value that putHttpSession returns becomes the mapped value.
                httpSessionKeeper.ixdaDorRemoteService.putHttpSession()
            }
            else -> {
                val viewModel: DetailsViewModel = captured as DetailsViewModel
                val content: PlaybackableItem = t as PlaybackableItem
                val addToFavouritesEventUseCase: AddToFavouritesEventUseCase = viewModel.addToFavouritesEventUseCase
                // One VideoMetaData is built from the item and shared by every delegate call
                // below.
                val data = VideoMetaData(content)
                val analyticsRepo: AnalyticsRepo = addToFavouritesEventUseCase.analyticsRepo
                // This repeats AnalyticsRepo's fan-out and IO scheduling, but calls
                // addToFavourites, and it reaches the repo through the view model's use case.
                analyticsRepo.schedule(Observable
                    .fromIterable(analyticsRepo.analyticsList)
                    .flatMapCompletable({ it.addToFavourites(data) }))
            }
        }
    }

    override fun accept(t: Any?) {
        // Only id 0 posts to the view model; every other id treats the captured object as a
        // SingleSubject and fails it with the error.
        when (id) {
            0 -> {
                val viewModel: MyAccountViewModel = captured as MyAccountViewModel
                val throwable: Throwable = t as Throwable
                // postValue lets this branch run off the main thread, for example on the IO
                // scheduler that schedule sets.
                Timber.e(throwable)
                viewModel.errorLiveData.postValue(throwable)
            }
            else -> (captured as SingleSubject<Any?>).onError(t as Throwable)
        }
    }
}

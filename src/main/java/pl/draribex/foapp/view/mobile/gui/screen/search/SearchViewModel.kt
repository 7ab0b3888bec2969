/*
 * Drives the search screen: on creation it loads the search document into sections, and it turns
 * each query text change into a search. Queries pass through a subject. Short ones reset the
 * screen, while longer ones show progress and call the search use case, with errors wrapped as
 * results and delivered on the main thread. Data-binding observables expose progress, the tip and
 * the items to the view.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import androidx.appcompat.widget.SearchView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import pl.draribex.foapp.view.mobile.gui.util.error.toErrorUiModel

import pl.draribex.foapp.appstructure.AppExternalSyntheticLambda2
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.domain.model.search.SearchSectionItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

import timber.log.Timber

class SearchViewModel(
    private val getAllSearchItemsUseCase: GetAllSearchItemsUseCase,
    private val getSearchDocumentUseCase: GetSearchDocumentUseCase,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase,
) : BaseViewModel(), SearchView.OnQueryTextListener {
    /**
     * Holds only the query pipeline's subscription, so onCleared disposes it alongside the base
     * class's disposables.
     */
    private val searchQueryDisposables = CompositeDisposable()
    /**
     * Keeps the latest query text and is fed by onQueryTextChange.
     */
    private val searchQuerySubject = BehaviorSubject.create<String>()
    val documentSectionList = mutableListOf<SearchSectionItem>()
    @JvmField
    val showInitialProgress = ObservableBoolean(true)
    @JvmField
    val showSearchProgress = ObservableBoolean(false)
    @JvmField
    val tipForUserTextObservable = ObservableField<String>()
    @JvmField
    val itemsObservable = ObservableArrayList<SectionUi>()
    /**
     * Fired with a null value once the document has loaded, purely as a signal.
     */
    val fetchDocumentSuccessEvent = SingleLiveEvent<Void?>()

    init {
        // The document gives the result sections; queries shorter than 3 characters reset the
        // screen instead of searching, and a newer query drops the search still running.
        getSearchDocumentUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchDocumentSuccessConsumer(this), FetchDocumentErrorConsumer(this))
            .addTo(disposables)
        // switchMap disposes the search for the previous query when a new one arrives, so typing
        // "abc" and then quickly "abcd" only delivers results for "abcd".
        searchQuerySubject
            .doOnEach(SearchQueryNotificationConsumer(this))
            .switchMap { query ->
                Observable.just(query)
                    .filter(SearchQueryLengthPredicate())
                    .doOnNext(SearchQueryProgressConsumer(this))
                    .flatMap {
                        // Errors are turned into wrapped results here, so one failed search does
                        // not end the whole query stream.
                        getAllSearchItemsUseCase(query)
                            .map { SearchResultWrapper(query, it) }
                            .onErrorReturn(SearchErrorWrapperFunction())
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppExternalSyntheticLambda2(this, 1), AppExternalSyntheticLambda2(Timber, 0))
            .addTo(searchQueryDisposables)
    }

    public override fun onCleared() {
        searchQueryDisposables.dispose()
        disposables.dispose()
        disposables.clear()
    }

    /**
     * Logs the error, hides the search progress and shows the error's UI text as the tip.
     */
    fun onErrorSearch(error: Throwable) {
        Timber.e(error)
        showSearchProgress.set(false)
        setTipForUser(error.toErrorUiModel(null).toString())
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Null text becomes an empty string, whose length of zero resets the screen; returning true
     * marks the change as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        searchQuerySubject.onNext(newText ?: "")
        return true
    }

    fun setTipForUser(tipForUser: String?) {
        tipForUserTextObservable.set(tipForUser)
    }
}

package pl.draribex.foapp.view.mobile.gui.screen.search

import androidx.appcompat.widget.SearchView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.channels.ChannelKt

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
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase,
) : BaseViewModel(), SearchView.OnQueryTextListener {
    private val searchQueryDisposables = CompositeDisposable()
    /**
     * BehaviorSubject replays the latest query to each new subscriber, so a late subscription
     * still sees the current text.
     */
    private val searchQuerySubject = BehaviorSubject.create<String>()
    val documentSectionList = mutableListOf<SearchSectionItem>()
    val showInitialProgress = ObservableBoolean(true)
    val showSearchProgress = ObservableBoolean(false)
    val tipForUserTextObservable = ObservableField<String>()
    val itemsObservable = ObservableArrayList<SectionUi>()
    /**
     * Fired once with no payload when the search document has loaded, after the section list is
     * filled.
     */
    val fetchDocumentSuccessEvent = SingleLiveEvent<Void>()

    public override fun onCleared() {
        // Query subscriptions live in their own container, so they are disposed here as well as
        // the base disposables.
        searchQueryDisposables.dispose()
        disposables.dispose()
        disposables.clear()
    }

    fun onErrorSearch(error: Throwable) {
        Timber.e(error)
        showSearchProgress.set(false)
        setTipForUser(ChannelKt.INSTANCE.get(error, null).toString())
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour; searching
        // runs on text changes only.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Subjects reject null, so a cleared or missing text is sent as an empty string.
        searchQuerySubject.onNext(newText ?: "")
        // True marks the change as handled by this listener.
        return true
    }

    fun setTipForUser(tipForUser: String?) {
        tipForUserTextObservable.set(tipForUser)
    }
}

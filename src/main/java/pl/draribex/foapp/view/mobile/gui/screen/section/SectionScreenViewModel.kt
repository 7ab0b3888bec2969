/*
 * Loads the sections of a labelled screen and keeps a bound list and a loading flag in step with
 * them. Each setSection call or index char choice pushes new Params into a subject. switchMap then
 * drops the previous load and starts one that fetches the sections and fills continue watching and
 * favourites from tracked bookmarks. When asked, it also appends an alphabet section with the
 * items for the selected char. Results reach the bound list on the main thread, and a failed load
 * is logged without ending the stream.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManagerImpl
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionLayoutType
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.util.SavedRecyclerPositionsHelper
import timber.log.Timber
import pl.draribex.foapp.apputils.collections.update

class SectionScreenViewModel(
    app: Application,
    private val getSectionByLabel: GetSectionByLabelUseCase,
    private val getAlphabetForVods: GetAlphabetForVodsUseCase,
    private val getIxdaDorItemsByStartsWith: GetIxdaDorItemsByStartsWithUseCase,
    private val trackBookmarksForContinueWatching: TrackBookmarksForContinueWatchingUseCase,
    private val trackFavorite: TrackFavoriteUseCase,
    val reportShowAppView: ReportShowAppViewUseCase,
) : BaseViewModel(app) {

    /**
     * Emitting new params restarts the whole load and cancels any request still in flight.
     */
    fun setSection(label: String, showAlphabetSection: Boolean) {
        Timber.d("setSection label=$label showAlphabetSection=$showAlphabetSection")
        sectionParams.onNext(Params(label = label, showAlphabetSection = showAlphabetSection))
    }

    /**
     * Home is the "main" section, or "kids_main" in kids mode.
     */
    fun setSectionByDeeplink(deeplink: Deeplink.Home, isKidsMode: Boolean) {
        setSection(deeplink.getLabel(isKidsMode), false)
    }

    /**
     * Reloads the current section with the items that start with the given index char.
     */
    fun setSelectedIndexChar(char: String) {
        // Does nothing before the first setSection, since the subject has no value yet. Otherwise
        // it keeps the label and alphabet flag and changes only the char, which reloads the whole
        // section.
        sectionParams.value?.let { sectionParams.onNext(it.copy(selectedIndexChar = char)) }
    }

    /**
     * Holds the latest params, and setSelectedIndexChar reads its current value.
     */
    private val sectionParams: BehaviorSubject<Params> = BehaviorSubject.create()

    val scrollManager = SectionScrollManagerImpl()

    /**
     * Written by IndexCharsMapper and kept across loads, so after a reload with a blank params
     * char the earlier choice stays selected.
     */
    var selectedChar: String = ""

    var savedRecyclerPositionsHelper = SavedRecyclerPositionsHelper()

    @JvmField
    val sections: ObservableArrayList<EnumRenderableListItem<BaseSectionUi.RenderType>> =
        ObservableArrayList()

    @JvmField
    val isSectionsLoading: ObservableBoolean = ObservableBoolean(false)

    init {
        sectionParams
            .switchMap { params ->
                isSectionsLoading.set(true)

                val sectionRequest: Observable<List<EnumRenderableListItem<BaseSectionUi.RenderType>>> =
                    getSectionByLabel
                        .setParams(GetSectionByLabelUseCase.Params(label = params.label))
                        .compute()
                        .map { sections -> sections.map { SectionUi.from(it, params.label) } }
                        .switchMap<List<EnumRenderableListItem<BaseSectionUi.RenderType>>> { mergeDynamicSections(sections = it) }

                val request = if (params.showAlphabetSection) {
                    // Nothing is emitted until both the sections and the alphabet section have
                    // produced a value; after that, a change in either one re-emits the joined
                    // list.
                    Observable
                        .combineLatest(
                            sectionRequest,
                            getAlphabetForVods().map(IndexCharsMapper(this, params)).switchMap { indexChars ->
                                getIxdaDorItemsByStartsWith(selectedChar).toObservable().map { result ->
                                    listOf(
                                        AlphabetIndexedSectionUi(
                                            "", SectionLayoutType.ALPHABET_INDEXED.ordinal + 1, indexChars,
                                            BaseSectionUi.mapItemsToUiModels(result.items, false)
                                        )
                                    )
                                }
                            },
                            ListConcatenator
                        )
                } else {
                    sectionRequest
                }
                // A failed request is logged and dropped, so later setSection calls still
                // produce updates.
                request
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { error ->
                        Timber.e(error)
                        // The flag is cleared here because this error is swallowed and never
                        // reaches the outer subscriber.
                        isSectionsLoading.set(false)
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            // The bound list drives the RecyclerView, so it is changed on the main thread only.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newSections ->
                    Timber.d("updateSections newSections.size=${newSections.size}")

                    // Only the BaseSectionUi items are passed to the position helper, and this
                    // happens before the bound list is replaced.
                    savedRecyclerPositionsHelper.restoreState(newSections.filterIsInstance<BaseSectionUi>())

                    sections.update(newSections)
                    isSectionsLoading.set(false)
                },
                { error -> Timber.e(error) }
            )
            .addTo(disposables)
    }

    // Fills the continue watching and favourite sections with the tracked bookmarks
    private fun mergeDynamicSections(
        sections: List<BaseSectionUi>
    ): Observable<List<BaseSectionUi>> {
        fun List<Bookmark>.toUiModel(showSeparator: Boolean): List<SectionItemUi> = map {
            BaseSectionUi.mapItemToUiModel(
                it = it,
                hasTouchPoint = showSeparator
            )
        }

        // Only the first SectionUi of each of the two render types is filled. If neither exists,
        // the sections are still emitted unchanged once both bookmark streams have emitted.
        val sectionUis = sections.filterIsInstance<SectionUi>()
        val continueWatchingSection =
            sectionUis.firstOrNull { it.renderType == BaseSectionUi.RenderType.CONTINUE_WATCHING }
        val favouriteSection =
            sectionUis.firstOrNull { it.renderType == BaseSectionUi.RenderType.FAVOURITES }

        // Every new bookmark or favourite emission refills the sections in place and re-emits the
        // same list.
        return Observable
            .combineLatest(
                trackBookmarksForContinueWatching().map { it.toUiModel(showSeparator = false) },
                trackFavorite().map { it.toUiModel(showSeparator = false) },
                SectionItemsCombiner(continueWatchingSection, favouriteSection, sections)
            )
    }

    /**
     * The label and the alphabet flag choose what is loaded, and a non-blank selectedIndexChar
     * overrides the model's remembered char.
     */
    data class Params(
        val label: String,
        val showAlphabetSection: Boolean,
        var selectedIndexChar: String = ""
    ) {
        /**
         * Compares the same three fields a data class would, so two params with equal values are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Params

            if (label != other.label) return false
            if (showAlphabetSection != other.showAlphabetSection) return false
            if (selectedIndexChar != other.selectedIndexChar) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + if (showAlphabetSection) 1 else 0
            result = 31 * result + selectedIndexChar.hashCode()
            return result
        }
    }
}

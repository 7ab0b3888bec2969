/*
 * Handles the result of a search, or logs an error, depending on classId. Id 0 logs the received
 * throwable through the captured Timber.Forest. Any other id treats captured as a SearchViewModel
 * and applies a SearchResultWrapper to it. On success, it sets the hint text, groups the media
 * items into the model's sections, updates the list, hides the progress indicator and reports the
 * search view. If the wrapper carries a throwable, the error goes to onErrorSearch instead.
 */
package pl.draribex.foapp.appstructure

import io.reactivex.functions.Consumer

import java.util.Locale

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchResultWrapper
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

import timber.log.Timber

import pl.draribex.foapp.apputils.collections.update

class AppExternalSyntheticLambda2(val captured: Any, val classId: Int) : Consumer<Any> {

    override fun accept(o: Any) {
        when (classId) {
            0 -> (captured as Timber.Forest).e(o as Throwable)
            else -> {
                val model = captured as SearchViewModel
                val resultWrapper = o as SearchResultWrapper
                // A non-null throwable marks a failed search; the results are then ignored.
                val th = resultWrapper.throwable
                if (th == null) {
                    val query = resultWrapper.query
                    val items: List<IxdaDorItem> = resultWrapper.results
                    // An empty result list shows the no-results text; otherwise the text is
                    // formatted with the query.
                    val string = if (items.isEmpty()) {
                        ResProvider.getString(R.string.no_search_results)
                    } else {
                        ResProvider.getString(R.string.explore_titles_related_to, query)
                    }
                    model.tipForUserTextObservable.set(string)
                    // Only MediaDescriptionItem results are kept; other item kinds never reach the
                    // UI.
                    val mediaDesItems = ArrayList<MediaDescriptionItem>()
                    for (item in items) {
                        if (item is MediaDescriptionItem) {
                            mediaDesItems.add(item)
                        }
                    }
                    val genericItemUi = ArrayList<GenericMediaItemUi>(mediaDesItems.size)
                    for (mediaDescriptionItem in mediaDesItems) {
                        mediaDescriptionItem.id
                        genericItemUi.add(GenericMediaItemUi.from(mediaDescriptionItem, false, false))
                    }
                    val sectionItems = ArrayList<SectionUi>()
                    // Sections follow the order of documentSectionList, and each collects the
                    // items whose type equals its own. Example: three items of type A and one of
                    // type B, with sections [A, B, C], give two sections with counts 3 and 1; C is
                    // omitted because it is empty. An item whose type matches no section is not
                    // shown.
                    for (searchSection in model.documentSectionList) {
                        val searchSectionItems = ArrayList<GenericMediaItemUi>()
                        for (itemUi in genericItemUi) {
                            if (itemUi.type == searchSection.type) {
                                searchSectionItems.add(itemUi)
                            }
                        }
                        if (searchSectionItems.isNotEmpty()) {
                            val title = UiDataFormatter.createMetaData(
                                ResProvider.get(),
                                UiRawData.SearchSectionWithCount(searchSectionItems.size, searchSection.name.orEmpty())
                            )
                            sectionItems.add(
                                SectionUi(searchSection.hashCode(), title, 1, 2, searchSectionItems, siteSectionLabel = "")
                            )
                        }
                    }
                    model.itemsObservable.update(sectionItems)
                    model.showSearchProgress.set(false)
                    // The query is lowercased with the device's default locale before it is
                    // reported as the search view.
                    val lowerCase = query.lowercase(Locale.getDefault())
                    model.reportShowAppViewUseCase.invoke(lowerCase, ReportViewType.SEARCH).fireAndForget()
                } else {
                    model.onErrorSearch(th)
                }
            }
        }
    }
}

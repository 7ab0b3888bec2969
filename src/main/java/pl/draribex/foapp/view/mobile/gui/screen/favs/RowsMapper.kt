/*
 * Works as an RxJava Function from bookmarks to rows. Single.fromCallable does the grouping only
 * when the Single is subscribed, and any exception thrown while mapping becomes that Single's
 * error.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import io.reactivex.Single
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

/**
 * Groups the favourites into one row a type, in the order and with the titles the view model
 * gives; a type without favourites gets no row.
 */
internal class RowsMapper(private val viewModel: FavoritesScreenViewModel) :
    Function<List<Bookmark>, Single<List<SectionUi>>> {

    override fun apply(bookmarks: List<Bookmark>): Single<List<SectionUi>> = Single.fromCallable {
        // Bookmarks that map to anything other than a MediaDescriptionItem are dropped before they
        // are grouped by type.
        val itemsByType = bookmarks.map(BookmarksToUiModelItem)
            .filter { it is MediaDescriptionItem }
            .groupBy { BookmarksToUiModelType(it as MediaDescriptionItem) }
        // Order and titles come from sectionTitles. With types A, B and C listed and favourites
        // only of C, one row results, and its id is C's ordinal.
        viewModel.sectionTitles.mapNotNull { (type, title) ->
            itemsByType[type]?.let { items ->
                // A static one-line row (type 1, layout 2) of the favourites of this type.
                SectionUi(type.ordinal, title, 1, 2, BaseSectionUi.mapItemsToUiModels(items, false))
            }
        }
    }
}

/*
 * Holds a search query, its result items and an optional error; each has an empty or null default.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class SearchResultWrapper(val query: String = "", val results: List<IxdaDorItem> = emptyList(), val throwable: Throwable? = null)

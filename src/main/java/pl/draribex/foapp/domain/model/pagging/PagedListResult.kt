/*
 * Pairs one page of items with the PageMetadata that locates it.
 */
package pl.draribex.foapp.domain.model.pagging

data class PagedListResult<T>(val meta: PageMetadata, val items: List<T>)

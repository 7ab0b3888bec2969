/*
 * Pairs two lists of search entries: adult items and kids items.
 */
package pl.draribex.foapp.domain.model.search

data class SearchDocument(
        val adultItems: List<SearchSectionItem>,
        val kidsItems: List<SearchSectionItem>
){
}

/*
 * Models a fixed set of sort field and direction pairs as singleton objects whose equality depends
 * only on those two strings. Callers turn free-form field and order strings into one of these
 * objects through the companion parser, then read the pair back with destructure. NotSorted
 * carries no field or direction, and the parser never produces it.
 */
package pl.draribex.foapp.domain.model

import kotlin.Pair

sealed class SortOrder(val sort: String?, val order: String?) {
    object TitleAsc : SortOrder(sort = "title", order = "asc")
    object TitleDesc : SortOrder(sort = "title", order = "desc")
    object SinceDesc : SortOrder(sort = "since", order = "desc")
    object SinceAsc : SortOrder(sort = "since", order = "asc")
    object RatingDesc : SortOrder(sort = "rating", order = "desc")
    object CreatedAtDesc : SortOrder(sort = "createdAt", order = "desc")
    object YearDesc : SortOrder(sort = "year", order = "desc")
    object YearAsc : SortOrder(sort = "year", order = "asc")
    /**
     * Both values are null, so the toString output for this object shows them as 'null' inside
     * quotes.
     */
    object NotSorted : SortOrder(sort = null, order = null)


    /**
     * The result is the same nullable pair either way, because NotSorted already holds two nulls.
     */
    fun destructure(): Pair<String?, String?> {
        return if (this is NotSorted) {
            null to null
        } else {
            sort to order
        }
    }


    /**
     * Equality compares only the sort and order strings, not the object's class, so any two
     * instances with the same pair are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortOrder) return false

        if (sort != other.sort) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Uses the same two strings as equals, and a null string counts as 0, so NotSorted hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = sort?.hashCode() ?: 0
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "${this::class.simpleName}(sort='$sort', order='$order')"


    /**
     * "asc" accepts only title, since and year. For example, ("rating", "asc") and ("createdAt",
     * "asc") both resolve to TitleAsc, while ("rating", "desc") resolves to RatingDesc.
     */
    companion object {
        // Unknown fields or orders fall back to ascending by title
        @JvmStatic
        fun fromFieldAndOrder(field: String, order: String) =
            when (order) {
                "asc" ->
                    when (field) {
                        "title" -> TitleAsc
                        "since" -> SinceAsc
                        "year" -> YearAsc
                        else -> TitleAsc
                    }
                "desc" ->
                    when (field) {
                        "title" -> TitleDesc
                        "since" -> SinceDesc
                        "rating" -> RatingDesc
                        "createdAt" -> CreatedAtDesc
                        "year" -> YearDesc
                        else -> TitleAsc
                    }
                else -> TitleAsc
            }
    }
}

package pl.draribex.foapp.domain.model

/**
 * Describes a category together with its default sort field and order.
 */
data class Category(
    val id: Int,
    val name: String,
    val label: String,
    val type: String,
    val key: String,
    val slug: String,
    val defaultSortField: String,
    val defaultSortOrder: String,
) {

    companion object {

        /**
         * Placeholder category that has an empty string in every text field.
         */
        val EMPTY = Category(-45, "", "", "", "", "", "", "")

    }

}

/*
 * Pairs a genre name with its key.
 */
package pl.draribex.foapp.domain.model

data class Genre(
    val name: String,
    val key: String
)

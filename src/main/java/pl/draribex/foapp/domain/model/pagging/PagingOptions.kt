/*
 * Offset and limit pair; unlike PageMetadata, it has no range checks.
 */
package pl.draribex.foapp.domain.model.pagging

data class PagingOptions(val offset: Int,
                         val limit: Int)

package pl.draribex.foapp.domain.model

/**
 * The provider of a product, known by its key.
 */
data class ProductProvider(val key: String)

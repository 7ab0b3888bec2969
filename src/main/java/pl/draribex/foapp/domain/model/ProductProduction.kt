package pl.draribex.foapp.domain.model

/**
 * The production of a product, known by its key.
 */
data class ProductProduction(val key: String)

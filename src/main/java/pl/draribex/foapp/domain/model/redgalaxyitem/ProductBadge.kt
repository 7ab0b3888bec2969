/*
 * Badge with id, label and colour; EMPTY uses id -1, blank label.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

data class ProductBadge(
    val id: Int,
    val label: String,
    val colorHex: String,
) {
    companion object {
        val EMPTY = ProductBadge(-1, "", "#0000ffff")
    }
}

/*
 * Immutable pair of customer and app identifier strings, with data-class equality and copy.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class IpressoConfigInfo(
    val idCustomer: String,
    val appId: String,
)

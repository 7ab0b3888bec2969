package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

/**
 * Asks for one contact of the customer by its id.
 */
@JsonClass(generateAdapter = true)
data class IpressoContactGet(
    val idCustomer: String?,
    val idContact: String?
)

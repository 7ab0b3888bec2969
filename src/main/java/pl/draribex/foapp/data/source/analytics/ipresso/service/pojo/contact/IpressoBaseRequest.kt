/*
 * Request body carrying only the customer identifier, sent by contactAnonymousCreate.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoBaseRequest(
    val idCustomer: String?
)

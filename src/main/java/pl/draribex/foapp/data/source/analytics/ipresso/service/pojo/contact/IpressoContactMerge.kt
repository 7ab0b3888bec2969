/*
 * Holds an optional customer id and an optional contact list, read and written as JSON through
 * Moshi.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoContactMerge(
    val idCustomer: String?,
    val contacts: List<IpressoContactData>?
)

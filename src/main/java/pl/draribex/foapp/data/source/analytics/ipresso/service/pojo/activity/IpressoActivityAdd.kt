/*
 * Request body for activityAdd: contact identity, an activity key and free-form parameters, all
 * nullable.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoActivityAdd(
    val idCustomer: String?,
    val typeContact: Int?,
    val idContact: String?,
    val key: String?,
    val parameter: Map<String, Any?>?
)

package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so partial responses still decode.
 */
@JsonClass(generateAdapter = true)
data class IpressoContactData(
    val idContact: String?,
    val typeContact: Int?
)

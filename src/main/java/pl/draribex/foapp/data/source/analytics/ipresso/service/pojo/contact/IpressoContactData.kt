package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so partial responses still decode; email and mobile come only with
 * the contact reads and are left out of requests while null.
 */
@JsonClass(generateAdapter = true)
data class IpressoContactData(
    val idContact: String?,
    val typeContact: Int?,
    val email: String? = null,
    val mobile: String? = null
)

/*
 * Generic response wrapper that pairs a nullable payload of type T with a nullable status; every
 * field has a default, so any of them may be absent.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonClass

/**
 * Base Ipresso response.
 */
@JsonClass(generateAdapter = true)
data class IpressoBaseResponse<T>(
    var data: T? = null,
    var status: IpressoResponseStatus? = null
) {
    @JsonClass(generateAdapter = true)
    data class IpressoResponseStatus(
        val httpStatusCode: Int = 0
    )
}

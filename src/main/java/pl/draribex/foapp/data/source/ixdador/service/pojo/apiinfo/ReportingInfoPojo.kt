package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

/**
 * The [ReportingInfoPojo] class represents information about reporting.
 * It contains the following properties:
 *
 * @property authorizationUrl The URL for authorization.
 * @property url The URL for reporting.
 */
@JsonClass(generateAdapter = true)
data class ReportingInfoPojo(
	val authorizationUrl: String?,
	val url: String?
)

/*
 * Immutable pair of URL strings: an authorization address and a reporting address.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ReportingInfo(
    val authorizationUrl: String,
    val url: String,
)

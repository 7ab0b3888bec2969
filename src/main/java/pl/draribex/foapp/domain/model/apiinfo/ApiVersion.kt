/*
 * Immutable version record with numeric major and minor parts plus a display name.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ApiVersion(
    val major: Int,
    val minor: Int,
    val versionName: String
)

/*
 * Holds a badge type, product type and hour count, read from JSON through Moshi.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeTimePojo(
    val badgeType: String,
    val productType: String,
    val hours: Int
)

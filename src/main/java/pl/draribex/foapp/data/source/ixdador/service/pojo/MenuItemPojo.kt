/*
 * Describes one menu entry as read from JSON: every property is nullable and defaults to null, so
 * any field the payload leaves out stays null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use MenuItemPojoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class MenuItemPojo(
    val id: Int? = null,
    val orderNumber: Int? = null,
    val isEnabled: Boolean? = null,
    val displayType: MenuItemDisplayTypePojo? = null,
    val excludedFromPlatforms: String? = null,
    val name: String? = null,
    val url: String? = null,
    val iconUrl: String? = null,
    val isLoginRequired: Boolean? = null,
    val isLogoutRequired: Boolean? = null,
    val isOnlineModeRequired: Boolean? = null,
    val isOfflineModeRequired: Boolean? = null,
    val isStbRequired: Boolean? = null,
    val isOpenMarketRequired: Boolean? = null
)

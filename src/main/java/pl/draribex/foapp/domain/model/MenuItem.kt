/*
 * Holds one menu entry's display data and the conditions for showing it, and rejects at
 * construction any entry whose condition flags contradict each other.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable

data class MenuItem(
    val id: Int,
    val orderNumber: Int,
    val isEnabled: Boolean = true,
    val displayType: MenuItemType,
    val name: String,
    val url: Deeplink,
    val iconUrl: String?, val excludedFromPlatforms: List<String> = emptyList(),
    val isRemoteItem: Boolean,
    val isOfflineModeRequired: Boolean = false,
    val isOnlineModeRequired: Boolean = false,
    val isLoginRequired: Boolean = false,
    val isLogoutRequired: Boolean = false,
    val isStbRequired: Boolean = false,
    val isOpenMarketRequired: Boolean = false,
) : Serializable {
    /**
     * Each pair of opposite requirements may be both false or have one true; both true throws
     * IllegalArgumentException (e.g. isLoginRequired=true with isLogoutRequired=true), and copy()
     * runs this check too.
     */
    init {
        if (isOfflineModeRequired && isOnlineModeRequired)
            throw IllegalArgumentException("isOfflineModeRequired and isOnlineModeRequired must not be same time true")
        if (isLoginRequired && isLogoutRequired)
            throw IllegalArgumentException("isLoginRequired and isLogoutRequired must not be same time true")
        if (isStbRequired && isOpenMarketRequired)
            throw IllegalArgumentException("isStbRequired and isOpenMarketRequired must not be same time true")
    }
}

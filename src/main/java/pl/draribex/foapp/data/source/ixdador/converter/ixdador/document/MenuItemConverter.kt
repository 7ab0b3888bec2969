/*
 * Builds a domain menu item from a server menu pojo. The url is parsed into a deeplink first. A
 * forced kid-mode deeplink makes the item a kid-mode switcher whatever its display type. Otherwise
 * the display type maps directly, and unknown values are logged and mapped to NOT_KNOWN. Missing
 * fields get defaults, and a missing order number takes the value the caller passes, or -1 through
 * the single-argument override.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType

import timber.log.Timber

object MenuItemConverter : Converter<Nothing, MenuItemPojo, MenuItem> {
    /**
     * Nothing has no values, so this can never be invoked.
     */
    override fun entityToDomain(entityModel: Nothing): MenuItem = TODO()

    override fun pojoToDomain(pojoModel: MenuItemPojo): MenuItem =
        pojoToDomain(pojoModel, -1)

    /**
     * defaultOrderNumber is used only when the pojo has no orderNumber: a pojo without one, passed
     * with 3, gets orderNumber 3.
     */
    fun pojoToDomain(
        pojo: MenuItemPojo,
        defaultOrderNumber: Int
    ): MenuItem {
        // When url is null, toString on it yields the text "null", and that text becomes the
        // Unknown deeplink's argument.
        val deeplink =
            pojo.url?.let { DeeplinkConverter.pojoToDomain(it) }
                ?: Deeplink.Unknown(pojo.url.toString())
        val type =
            when {
                // Checked before the display type, so a kid-mode url overrides whatever
                // displayType the server sends.
                deeplink == Deeplink.ForcedKidMode -> MenuItemType.KID_MODE_SWITCHER

                else -> when (pojo.displayType) {
                    MenuItemDisplayTypePojo.HEADER -> MenuItemType.HEADER
                    MenuItemDisplayTypePojo.STATIC -> MenuItemType.STATIC
                    MenuItemDisplayTypePojo.REDIRECT -> MenuItemType.REDIRECT
                    MenuItemDisplayTypePojo.NOT_DEFINED,
                    MenuItemDisplayTypePojo.NOT_KNOWN -> {
                        Timber.e("There is not known enum value")
                        MenuItemType.NOT_KNOWN
                    }

                    else -> {
                        Timber.e("There is not known enum value")
                        MenuItemType.NOT_KNOWN
                    }
                }
            }
        // The deeplink is converted a second time here, and a null url gives Deeplink.Unknown()
        // with no argument, so it can differ from the value used for the type. Items from the
        // server are remote items, a missing isEnabled defaults to true, and the other flags
        // default to false.
        return MenuItem(
            id = pojo.id ?: 0,
            orderNumber = pojo.orderNumber ?: defaultOrderNumber,
            isEnabled = pojo.isEnabled ?: true,
            displayType = type,
            name = pojo.name ?: "",
            url = pojo.url?.let { DeeplinkConverter.pojoToDomain(it) } ?: Deeplink.Unknown(),
            iconUrl = pojo.iconUrl ?: "",
            excludedFromPlatforms = pojo.excludedFromPlatforms?.split(',') ?: emptyList(),
            isRemoteItem = true,
            isOfflineModeRequired = pojo.isOfflineModeRequired ?: false,
            isOnlineModeRequired = pojo.isOnlineModeRequired ?: false,
            isLoginRequired = pojo.isLoginRequired ?: false,
            isLogoutRequired = pojo.isLogoutRequired ?: false,
            isStbRequired = pojo.isStbRequired ?: false,
            isOpenMarketRequired = pojo.isOpenMarketRequired ?: false
        )
    }
}

/*
 * Lists the display kinds a menu item may have, including NOT_DEFINED.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

enum class MenuItemDisplayTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    HEADER,
    STATIC,
    REDIRECT,
}

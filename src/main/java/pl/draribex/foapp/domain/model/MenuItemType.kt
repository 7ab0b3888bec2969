/*
 * Lists the kinds of entry a MenuItem's displayType can take.
 */
package pl.draribex.foapp.domain.model

enum class MenuItemType {
    HEADER,
    STATIC,
    REDIRECT,
    KID_MODE_SWITCHER,
    NOT_KNOWN
}

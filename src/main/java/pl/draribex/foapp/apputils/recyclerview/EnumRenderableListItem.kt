/*
 * List item that also exposes an enum constant, enumItem.
 */
package pl.draribex.foapp.apputils.recyclerview

interface EnumRenderableListItem<E : Enum<E>> : RenderableListItem {
    val enumItem: E
}

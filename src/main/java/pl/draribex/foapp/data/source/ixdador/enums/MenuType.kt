/*
 * Pairs each menu variant with the string used to query it.
 */
package pl.draribex.foapp.data.source.ixdador.enums

enum class MenuType(private val queryPath: String) {
    NORMAL("menu_v2"),
    KIDS("menu_KIDS_v2"),
    BOTTOM("menu_bottom"),
    BOTTOM_KIDS("menu_bottom_KIDS"),
    EMPTY("");

    /**
     * Returns queryPath, not the constant's own name.
     */
    fun getName(): String {
        return queryPath
    }
}

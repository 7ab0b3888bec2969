/*
 * Immutable toolbar settings whose defaults describe a visible toolbar with the drawer enabled, no
 * back icon, an empty title, no logo and no category; the companion offers ready presets.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import pl.draribex.foapp.view.mobile.gui.model.CategoryUi

data class ToolbarConfig(
    @JvmField val visible: Boolean = true,
    val isDrawerEnabled: Boolean = true,
    val backIcon: Boolean = false,
    @JvmField val title: String = "",
    @JvmField val showLogo: Boolean = false,
    @JvmField val categoryUi: CategoryUi = CategoryUi.NONE
) {
    companion object {

        val empty = ToolbarConfig()
        val onlyLogo = ToolbarConfig(visible = true, title = "", showLogo = true)

        /**
         * Hides the toolbar; the caller chooses only the drawer flag.
         */
        fun hidden(drawerEnabled: Boolean) = ToolbarConfig(
            visible = false,
            isDrawerEnabled = drawerEnabled
        )
    }
}

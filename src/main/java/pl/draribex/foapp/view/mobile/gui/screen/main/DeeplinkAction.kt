/*
 * Marks where a deep link leads: an in-app navigation or an external browser URL.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import androidx.navigation.NavDirections

sealed interface DeeplinkAction {
    data class Navigate(val navDirections: NavDirections) : DeeplinkAction
    data class OpenBrowser(val url: String) : DeeplinkAction
}

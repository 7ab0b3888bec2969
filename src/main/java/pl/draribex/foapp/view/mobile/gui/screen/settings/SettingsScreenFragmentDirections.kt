/*
 * Navigation directions for the settings screen: two argument-free actions by id, to the about and
 * language screens, plus the global login action, which only forwards to MainNavGraphDirections.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R

/**
 * The private constructor leaves the companion as the only entry point.
 */
class SettingsScreenFragmentDirections private constructor() {
    companion object {
        fun actionSettingsScreenFragmentToAboutScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsScreenFragment_to_aboutScreenFragment)

        fun actionSettingsScreenFragmentToSettingsLanguageScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsScreenFragment_to_settingsLanguageScreenFragment)

        fun actionGlobalLoginScreenFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLoginScreenFragment()
    }
}

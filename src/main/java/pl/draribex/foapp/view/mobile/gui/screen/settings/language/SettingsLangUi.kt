/*
 * Holds one language row: its code, display label and mutable selection flag.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

data class SettingsLangUi(val languageCode: String,
                          var isSelected: Boolean,
                          val displayName: String)

/*
 * Describes one settings row: its kind, title, icon, and optional link and content.
 */
package pl.draribex.foapp.domain.model

data class SettingsItem(val type: SettingsType, val title: String, val icon: Int, val link: String = "", val content: String = "") {
    /**
     * Sealed with only object cases, so a when over type can be exhaustive without else.
     */
    sealed class SettingsType {
        object ABOUT_APP : SettingsType()
        object REGULATION : SettingsType()
        object PRIVACY_POLICY : SettingsType()
        object HELP_AND_CONTACT : SettingsType()
        object LOGOUT : SettingsType()
        object FORGET_ME : SettingsType()
        object LOGIN : SettingsType()
        object LANGUAGE : SettingsType()
        object CONSENTS : SettingsType()
    }
}

/*
 * Models the app's navigation targets as one closed set of Deeplink subtypes, so a when over them
 * can be exhaustive. Targets without parameters are singletons, while those that need an item,
 * label, URI or token are data classes. Every subtype is Serializable, so a deeplink can be stored
 * or passed wherever serialization is required.
 */
package pl.draribex.foapp.domain.model

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import java.io.Serializable

sealed class Deeplink : Serializable {
    object Home : Deeplink() {
        /**
         * Picks the home section label: kids mode yields the kids label, and any other case yields
         * the main one.
         */
        fun getLabel(kids: Boolean) = if (kids) "kids_main" else "main"
    }

    object Epg : Deeplink()

    object EpgChannelList : Deeplink()

    object Notification : Deeplink()

    object Apps : Deeplink()

    data class Watch(
        val type: IxdaDorItem.Type,
        val itemId: Int
    ) : Deeplink()

    data class Section(
        val label: String,
        val showAlphabetSection: Boolean
    ) : Deeplink()

    data class Catalog(
        val label: String,
        val categoryId: Int?
    ) : Deeplink()

    data class Detail(
        val type: IxdaDorItem.Type,
        val itemId: Int,
        val articleId: Int? = null,
        val addToFavourites: Boolean = false
    ) : Deeplink()

    data class WebUrl(val uri: String) : Deeplink()

    object Search : Deeplink()

    object MyList : Deeplink()

    object Bookmark : Deeplink()

    object ForcedKidMode : Deeplink()

    object UserAccount : Deeplink()

    data class PasswordReset(val token: String) : Deeplink()

    object Login : Deeplink()

    object Logout : Deeplink()

    object Settings : Deeplink() {
        /**
         * Nested inside Settings only for grouping; it extends Deeplink directly, not Settings.
         */
        object SelectLanguage : Deeplink()
    }

    data class Unknown(val invalidUri: String = "") : Deeplink()

    override fun equals(other: Any?): Boolean {
        /**
         * Anything that is not a Deeplink is unequal; otherwise the check falls back to the
         * inherited equality.
         */
        return if (other !is Deeplink) false else super.equals(other)
    }

    /**
     * Parameterless objects reach the else branch, which joins the simple class name and a suffix,
     * so Epg gives "Epg_Deeplink" and SelectLanguage gives "SelectLanguage_Deeplink".
     */
    override fun toString() =
        when {
            this is Watch -> "${javaClass.simpleName}_${itemId}_${type}_Deeplink"
            this is Catalog -> "${javaClass.simpleName}_${categoryId}_${label}_Deeplink"
            this is Detail -> "${javaClass.simpleName}_${itemId}_${type}__${articleId}_addToFavs=${addToFavourites}_Deeplink"
            this is WebUrl -> "${javaClass.simpleName}_${uri}_Deeplink"
            this is PasswordReset -> "${javaClass.simpleName}_${token}_Deeplink"
            else -> "${javaClass.simpleName}_Deeplink"
        }
}

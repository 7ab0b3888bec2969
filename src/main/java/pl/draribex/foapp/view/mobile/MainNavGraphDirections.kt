/*
 * Builds the NavDirections for the main navigation graph's actions. The argument-carrying action
 * classes are private, so callers go through the companion factories, which apply the defaults and
 * return only the NavDirections interface. Each class pairs a fixed action id with a Bundle
 * rebuilt on every read of arguments, and defines value equality over its arguments, so equal
 * requests compare and hash alike; argument-free actions use ActionOnlyNavDirections.
 */
package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of main_nav_graph.
 */
public class MainNavGraphDirections private constructor() {
    /**
     * Section screen action; calling it with no arguments yields label "main" and showAlphabetSection
     * false, and those defaults are still written into the bundle.
     */
    private class ActionGlobalSectionScreenFragment(
        public val label: String = "main",
        public val showAlphabetSection: Boolean = false
    ) : NavDirections {
        /**
         * The same for every instance, which is why equals and hashCode leave it out.
         */
        public override val actionId: Int = R.id.action_global_sectionScreenFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle on each read, so a caller that edits it cannot change what later
                // reads return.
                val result = Bundle()
                result.putString("label", this.label)
                result.putBoolean("showAlphabetSection", this.showAlphabetSection)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check keeps a section action from equalling another action class that has
            // the same argument values.
            if (other !is ActionGlobalSectionScreenFragment) return false
            if (this.label != other.label) return false
            if (this.showAlphabetSection != other.showAlphabetSection) return false
            return true
        }

        public override fun hashCode(): Int {
            // E.g. label "main" with the flag true hashes to 31 * "main".hashCode() + 1.
            var result = label.hashCode()
            // Flag folded in as 1 or 0 after the label hash.
            result = 31 * result + (if (showAlphabetSection) 1 else 0)
            return result
        }

        /**
         * For the defaults this prints ActionGlobalSectionScreenFragment(label=main,
         * showAlphabetSection=false).
         */
        public override fun toString(): String =
                "ActionGlobalSectionScreenFragment(label=$label, showAlphabetSection=$showAlphabetSection)"
    }

    /**
     * Navigation action carrying catalog screen arguments. Two instances are equal only when all four
     * arguments match, so equal directions build equal bundles.
     */
    private class ActionGlobalCatalogScreenFragment(
        public val label: String,
        public val categoryId: Int,
        public val sectionId: Int,
        public val screenTitle: String
    ) : NavDirections {
        /**
         * Fixed per class and left out of equals.
         */
        public override val actionId: Int = R.id.action_global_catalogScreenFragment

        public override val arguments: Bundle
            get() {
                // Rebuilt on every read from the four stored arguments, so each call gets a
                // separate Bundle.
                val result = Bundle()
                // Bundle keys must match the argument names the destination reads; renaming one here
                // silently drops that value.
                result.putString("label", this.label)
                // categoryId and sectionId are stored even when they hold the factory default of
                // -1.
                result.putInt("categoryId", this.categoryId)
                result.putInt("sectionId", this.sectionId)
                result.putString("screenTitle", this.screenTitle)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another catalog action can match; the string fields compare by value.
            if (other !is ActionGlobalCatalogScreenFragment) return false
            if (this.label != other.label) return false
            if (this.categoryId != other.categoryId) return false
            if (this.sectionId != other.sectionId) return false
            if (this.screenTitle != other.screenTitle) return false
            return true
        }

        public override fun hashCode(): Int {
            // Standard 31-multiplier fold over the same fields equals compares, keeping hashCode
            // consistent with equals.
            var result = label.hashCode()
            // Int.hashCode is the value itself, e.g. categoryId 7 adds 7 after the running result
            // is multiplied by 31.
            result = 31 * result + categoryId.hashCode()
            result = 31 * result + sectionId.hashCode()
            result = 31 * result + screenTitle.hashCode()
            return result
        }

        /**
         * Prints all four arguments in declaration order.
         */
        public override fun toString(): String =
                "ActionGlobalCatalogScreenFragment(label=$label, categoryId=$categoryId, sectionId=$sectionId, screenTitle=$screenTitle)"
    }

    /**
     * Navigation action for the details screen; itemId, type, articleId and both flags all travel in
     * the bundle.
     */
    private class ActionGlobalDetailsScreenFragment(
        public val itemId: Int,
        public val type: String,
        public val articleId: Int,
        public val autoplay: Boolean,
        public val addToFav: Boolean
    ) : NavDirections {
        /**
         * Fixed for the class and not compared in equals.
         */
        public override val actionId: Int = R.id.action_global_detailsScreenFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle per read, carrying all five arguments.
                val result = Bundle()
                result.putInt("itemId", this.itemId)
                result.putString("type", this.type)
                // articleId is stored even at the factory default of -1, so the destination always
                // finds the key.
                result.putInt("articleId", this.articleId)
                // Booleans are stored as real booleans, so the receiver must read them with getBoolean,
                // not as strings or ints.
                result.putBoolean("autoplay", this.autoplay)
                result.putBoolean("addToFav", this.addToFav)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality needs all five arguments to match, with the type string compared by value.
            if (other !is ActionGlobalDetailsScreenFragment) return false
            if (this.itemId != other.itemId) return false
            if (this.type != other.type) return false
            if (this.articleId != other.articleId) return false
            if (this.autoplay != other.autoplay) return false
            if (this.addToFav != other.addToFav) return false
            return true
        }

        public override fun hashCode(): Int {
            // Each step multiplies the running result by 31 before adding the next field's hash,
            // so field order matters: swapping the itemId and articleId values changes the hash.
            var result = itemId.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + articleId.hashCode()
            // Booleans hash as 1 or 0, so a directions object with both flags false differs from one
            // with both true only through these two terms.
            result = 31 * result + (if (autoplay) 1 else 0)
            result = 31 * result + (if (addToFav) 1 else 0)
            return result
        }

        public override fun toString(): String =
                "ActionGlobalDetailsScreenFragment(itemId=$itemId, type=$type, articleId=$articleId, autoplay=$autoplay, addToFav=$addToFav)"
    }

    /**
     * Navigation action that opens playback with an id and a type string; both are required, with no
     * defaults.
     */
    private class ActionGlobalPlaybackActivity(
        public val playbackableId: Int,
        public val type: String
    ) : NavDirections {
        /**
         * Fixed for the class; equality looks only at the two arguments.
         */
        public override val actionId: Int = R.id.action_global_playbackActivity

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "playbackableId" must match what the playback side reads back from its
                // arguments.
                result.putInt("playbackableId", this.playbackableId)
                // type is stored as given; nothing here checks it against known item types.
                result.putString("type", this.type)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalPlaybackActivity) return false
            // Two playback actions are equal when both the id and the type string match.
            if (this.playbackableId != other.playbackableId) return false
            if (this.type != other.type) return false
            return true
        }

        public override fun hashCode(): Int {
            // E.g. id 5 with type t hashes to 31 * 5 + t.hashCode().
            var result = playbackableId.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionGlobalPlaybackActivity(playbackableId=$playbackableId, type=$type)"
    }

    /**
     * Action to onboarding; the token is optional and defaults to null.
     */
    private class ActionPasswordDeeplinkToOnboardingProcessFragment(
      public val passwordResetToken: String? = null
    ) : NavDirections {
        /**
         * Fixed for the class and not part of equality.
         */
        public override val actionId: Int = R.id.actionPasswordDeeplinkToOnboardingProcessFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null token is still stored under its key, so the receiver sees the key present with a
                // null value.
                result.putString("passwordResetToken", this.passwordResetToken)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPasswordDeeplinkToOnboardingProcessFragment) return false
            // != on nullable strings compares by value, and two null tokens count as equal.
            if (this.passwordResetToken != other.passwordResetToken) return false
            return true
        }

        public override fun hashCode(): Int {
            // hashCode on a nullable String is the Kotlin extension, giving 0 for null instead of
            // throwing.
            var result = passwordResetToken.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionPasswordDeeplinkToOnboardingProcessFragment(passwordResetToken=$passwordResetToken)"
    }

    /**
     * The factories are the only way to build the private action classes, and the only place where
     * the defaults for the catalog and details actions are set.
     */
    public companion object {
        public fun actionGlobalSectionScreenFragment(label: String = "main", showAlphabetSection: Boolean = false): NavDirections =
            ActionGlobalSectionScreenFragment(label, showAlphabetSection)

        /**
         * screenTitle follows the defaulted ids, so skipping the ids means passing screenTitle by
         * name, e.g. (label, screenTitle = title).
         */
        public fun actionGlobalCatalogScreenFragment(label: String, categoryId: Int = -1, sectionId: Int = -1, screenTitle: String): NavDirections =
            ActionGlobalCatalogScreenFragment(label, categoryId, sectionId, screenTitle)

        /**
         * Only itemId and type are required; e.g. (5, type) gives articleId -1 and both flags
         * false.
         */
        public fun actionGlobalDetailsScreenFragment(itemId: Int, type: String, articleId: Int = -1, autoplay: Boolean = false, addToFav: Boolean = false): NavDirections =
            ActionGlobalDetailsScreenFragment(itemId, type, articleId, autoplay, addToFav)

        public fun actionGlobalPlaybackActivity(playbackableId: Int, type: String): NavDirections =
            ActionGlobalPlaybackActivity(playbackableId, type)

        /**
         * The no-argument call gives an action equal to any other token-less one, since equals
         * compares only the token.
         */
        public fun actionPasswordDeeplinkToOnboardingProcessFragment(passwordResetToken: String? = null): NavDirections =
            ActionPasswordDeeplinkToOnboardingProcessFragment(passwordResetToken)

        /**
         * Argument-free actions use ActionOnlyNavDirections, whose arguments are an empty Bundle,
         * so no private class is needed.
         */
        public fun actionGlobalSearchScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_searchScreenFragment)

        public fun actionGlobalFavoritesScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_favoritesScreenFragment)

        public fun actionGlobalLoginScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_loginScreenFragment)

        public fun actionGlobalMyAccountScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_myAccountScreenFragment)

        public fun actionGlobalSettingsScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_settingsScreenFragment)

        public fun actionGlobalSettingsLanguageScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_settingsLanguageScreenFragment)
    }
}

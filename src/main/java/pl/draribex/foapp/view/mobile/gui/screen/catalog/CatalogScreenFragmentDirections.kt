/*
 * Describes the navigation step from the catalog screen to the details screen. It packs the five
 * values into a Bundle under fixed string keys, tied to one action id.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.R

class CatalogScreenFragmentDirections private constructor() {
    data class ActionCatalogScreenFragmentToDetailsScreenFragment(
        val itemId: Int,
        val type: String,
        val articleId: Int,
        val autoplay: Boolean,
        val addToFav: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_catalogScreenFragment_to_detailsScreenFragment

        /**
         * Each read builds a new Bundle. The receiving side finds the values only under these
         * exact key strings.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("itemId", this.itemId)
            result.putString("type", this.type)
            result.putInt("articleId", this.articleId)
            result.putBoolean("autoplay", this.autoplay)
            result.putBoolean("addToFav", this.addToFav)
            return result
        }
    }

    companion object {
        /**
         * Only itemId and type are required. For example, (5, type) yields articleId -1, autoplay
         * false and addToFav false.
         */
        fun actionCatalogScreenFragmentToDetailsScreenFragment(
            itemId: Int,
            type: String,
            articleId: Int = -1,
            autoplay: Boolean = false,
            addToFav: Boolean = false
        ): NavDirections = ActionCatalogScreenFragmentToDetailsScreenFragment(itemId, type, articleId, autoplay, addToFav)
    }
}

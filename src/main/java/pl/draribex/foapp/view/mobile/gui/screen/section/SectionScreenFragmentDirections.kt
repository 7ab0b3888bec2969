/*
 * Builds the navigation action from the section screen to the details screen, carrying the item,
 * type, article and two flags as Bundle arguments.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.R

public class SectionScreenFragmentDirections private constructor() {
  public data class ActionSectionFragmentToDetailsScreenFragment(
    public val itemId: Int,
    public val type: String,
    public val articleId: Int,
    public val autoplay: Boolean,
    public val addToFav: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sectionFragment_to_detailsScreenFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, holding all five values under their property names.
        val result = Bundle()
        result.putInt("itemId", this.itemId)
        result.putString("type", this.type)
        result.putInt("articleId", this.articleId)
        result.putBoolean("autoplay", this.autoplay)
        result.putBoolean("addToFav", this.addToFav)
        return result
      }
  }

  public companion object {
    /**
     * Item id and type are required, while article id defaults to -1 and both flags default to
     * false.
     */
    public fun actionSectionFragmentToDetailsScreenFragment(
      itemId: Int,
      type: String,
      articleId: Int = -1,
      autoplay: Boolean = false,
      addToFav: Boolean = false
    ): NavDirections = ActionSectionFragmentToDetailsScreenFragment(itemId, type, articleId, autoplay, addToFav)
  }
}

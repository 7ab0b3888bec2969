/*
 * Rebuilds the details screen's navigation arguments from a Bundle. It throws
 * IllegalArgumentException when itemId or type is absent, and falls back to defaults for the
 * optional keys.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsScreenFragmentArgs(
	val itemId: Int,
	val type: String,
	val articleId: Int = -1,
	val autoplay: Boolean = false,
	val addToFav: Boolean = false
) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle):  DetailsScreenFragmentArgs {
			// The class loader is set on the bundle before any value is read from it.
			bundle.classLoader = DetailsScreenFragmentArgs::class.java.classLoader
			return DetailsScreenFragmentArgs(
				itemId = if (bundle.containsKey("itemId")) {
					bundle.getInt("itemId")
				} else {
					throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
				},
				type = if (bundle.containsKey("type")) {
					// A type key that is present but holds null still throws, so checking for the
					// key is not enough.
					bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
				} else {
					throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
				},
				articleId = if (bundle.containsKey("articleId")) bundle.getInt("articleId") else -1,
				autoplay = if (bundle.containsKey("autoplay")) bundle.getBoolean("autoplay") else false,
				addToFav = if (bundle.containsKey("addToFav")) bundle.getBoolean("addToFav") else false
			)
		}
	}
}

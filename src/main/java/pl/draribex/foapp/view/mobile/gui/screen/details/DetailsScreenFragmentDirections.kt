/*
 * Builds the navigation actions that lead out of the details screen. One action goes back to the
 * same screen with item, article and playback flags, and the other goes to the playback activity.
 * Each action pairs a resource action id with a Bundle that is built fresh each time arguments is
 * read. The self action writes the keys that DetailsScreenFragmentArgs.fromBundle reads.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.draribex.foapp.view.mobile.R

class DetailsScreenFragmentDirections private constructor() {
	data class ActionDetailsScreenFragmentSelf(
		val itemId: Int,
		val type: String,
		val articleId: Int = -1,
		val autoplay: Boolean = false,
		val addToFav: Boolean = false
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_detailsScreenFragment_self

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("itemId", this.itemId)
				result.putString("type", this.type)
				// Defaults are written too, so the receiving bundle always contains articleId,
				// autoplay and addToFav.
				result.putInt("articleId", this.articleId)
				result.putBoolean("autoplay", this.autoplay)
				result.putBoolean("addToFav", this.addToFav)
				return result
			}
	}

	data class ActionDetailsScreenFragmentToPlaybackActivity(
		val playbackableId: Int,
		val type: String
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_detailsScreenFragment_to_playbackActivity

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// This action uses the key playbackableId, not itemId.
				result.putInt("playbackableId", this.playbackableId)
				result.putString("type", this.type)
				return result
			}
	}

	companion object {
		fun actionDetailsScreenFragmentSelf(
			itemId: Int,
			type: String,
			articleId: Int = -1,
			autoplay: Boolean = false,
			addToFav: Boolean = false
		): NavDirections = ActionDetailsScreenFragmentSelf(itemId, type, articleId, autoplay, addToFav)

		fun actionDetailsScreenFragmentToPlaybackActivity(playbackableId: Int, type: String): NavDirections =
			ActionDetailsScreenFragmentToPlaybackActivity(playbackableId, type)
	}
}

package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation action for the details screen; itemId, type, articleId and both flags all travel in
 * the bundle.
 */
class ActionGlobalDetailsScreenFragment(
    public val itemId: Int,
    public val type: String,
    public val articleId: Int,
    public val autoplay: Boolean,
    public val addToFav: Boolean
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_detailsScreenFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("itemId", this.itemId)
        result.putString("type", this.type)
        result.putInt("articleId", this.articleId)
        // Booleans are stored as real booleans, so the receiver must read them with getBoolean,
        // not as strings or ints.
        result.putBoolean("autoplay", this.autoplay)
        result.putBoolean("addToFav", this.addToFav)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalDetailsScreenFragment) return false
        if (this.itemId != other.itemId) return false
        if (this.type != other.type) return false
        if (this.articleId != other.articleId) return false
        if (this.autoplay != other.autoplay) return false
        if (this.addToFav != other.addToFav) return false
        return true
    }

    public override fun hashCode(): Int {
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

package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation action that opens playback with an id and a type string; both are required, with no
 * defaults.
 */
class ActionGlobalPlaybackActivity(
    public val playbackableId: Int,
    public val type: String
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_playbackActivity

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "playbackableId" must match what the playback side reads back from its
        // arguments.
        result.putInt("playbackableId", this.playbackableId)
        result.putString("type", this.type)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalPlaybackActivity) return false
        if (this.playbackableId != other.playbackableId) return false
        if (this.type != other.type) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = playbackableId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalPlaybackActivity(playbackableId=$playbackableId, type=$type)"
}

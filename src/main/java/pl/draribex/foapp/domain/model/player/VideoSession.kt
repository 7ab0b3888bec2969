/*
 * Describes a video session by id, now and till values, and prolong settings whose last three
 * fields can be reassigned; EMPTY is one shared instance, so assigning its var fields changes it
 * for every user.
 */
package pl.draribex.foapp.domain.model.player

data class VideoSession(
    val id: String,
    val now: Long,
    val till: Long,
    var prolongUrl: String,
    var prolongInterval: Int,
    var errorInterruptTime: Int
) {
    companion object {
        val EMPTY = VideoSession(
            id = "",
            now = 0,
            till = 0,
            prolongUrl = "",
            prolongInterval = 0,
            errorInterruptTime = 0
        )
    }
}

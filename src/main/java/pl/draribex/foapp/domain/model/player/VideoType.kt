/*
 * Kinds of video content, with NOT_KNOWN as an explicit value.
 */
package pl.draribex.foapp.domain.model.player

enum class VideoType {
    CATCHUP,
    LIVE,
    RECORDING,
    TRAILER,
    MOVIE,
    NOT_KNOWN
}

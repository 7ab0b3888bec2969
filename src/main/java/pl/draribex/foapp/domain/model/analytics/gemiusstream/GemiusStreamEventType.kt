/*
 * Enumerates ten playback event kinds as plain constants with no data or behavior.
 */
package pl.draribex.foapp.domain.model.analytics.gemiusstream

enum class GemiusStreamEventType {
    PLAY,
    STOP,
    PAUSE,
    COMPLETE,
    CLOSE,
    SEEK,
    BREAK,
    BUFFER,
    NEXT,
    NOT_SUPPORTED
}

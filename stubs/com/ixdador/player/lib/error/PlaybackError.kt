// Stand-in for the maker's player library (com.ixdador.player.lib.error, not on Maven Central): the
// error a player reports to its OnPlaybackErrorListeners, and its codes (the ones the app maps).
package com.ixdador.player.lib.error

class PlaybackError(
    val errorCode: PlaybackErrorCode,
    val isFatal: Boolean,
    /** Media position in ms at which the error happened, null when unknown. */
    val mediaOffsetMs: Long? = null,
    cause: Throwable? = null,
) : Exception("${errorCode.name} (${errorCode.number})", cause)

enum class PlaybackErrorCode(val number: Int) {
    ILLEGAL_STATE(1),
    EMPTY_DATA_URI(2),
    HTTP_ERROR(3),
    TIMEOUT(4),
    GENERIC_NETWORK_ERROR(5),
    GENERIC_PLAYER_ERROR(6),
    GENERIC_MANIFEST_ERROR(7),
    FAILED_PARSE_MANIFEST(8),
    FAILED_DOWNLOAD_MANIFEST(9),
    DEVICE_ROOTED(10),
    FAILED_FETCH_LICENSE(11),
    FAILED_DOWNLOAD_PLAYLIST(12),
    BAD_LICENSE(13),
    BAD_CONTENT_TYPE(14),
    MALFORMED_DATA_URI(15),
    FAILED_DASH_HLS(16),
    GENERIC_ERROR(17),
    FAILED_HARDWARE_DECODING(18),
    GENERIC_DRM_ERROR(19),
    BAD_HTTP_STATUS(20),
    FAILED_PARSE_PLAYLIST(21),
    GENERIC_PLAYLIST_ERROR(22),
    INTERNAL_PLAYER_ERROR(23),
    GENERIC_STREAMING_ERROR(24),
    NO_MATCHING_VIDEO(25),
    GENERIC_STORAGE_ERROR(26),
    NO_LICENSE_URL(27),
    GENERIC_MEDIA_ERROR(28),
}

/*
 * Wraps a player PlaybackError as an AppException whose type is chosen from the error's code. The
 * public constructor maps each known PlaybackErrorCode to a Type, with several codes sharing one
 * Type. It hands that Type, the Type's name as the message, and the original error to
 * AppException. The private constructor is reached only through the public one.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.error

import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorCode

import pl.draribex.foapp.domain.exception.AppException

/**
 * Keeps the original PlaybackError so callers can read its code and details beyond the coarser
 * Type.
 */
class IxdaDorPlayerException private constructor(
    val playbackError: PlaybackError,
    type: Type,
) : AppException(type, type.name, playbackError) {

    constructor(playbackError: PlaybackError) : this(
        playbackError = playbackError,
        type = when (playbackError.errorCode) {
            PlaybackErrorCode.ILLEGAL_STATE                -> Type.PLAYER_ILLEGAL_STATE
            PlaybackErrorCode.EMPTY_DATA_URI               -> Type.PLAYER_ERROR_INVALID_URI
            PlaybackErrorCode.HTTP_ERROR                   -> Type.PLAYER_GENERIC_HTTP_ERROR
            // Timeouts and generic network errors both report as a failed connection.
            PlaybackErrorCode.TIMEOUT                      -> Type.PLAYER_ERROR_CONNECTION_FAILED
            PlaybackErrorCode.GENERIC_NETWORK_ERROR        -> Type.PLAYER_ERROR_CONNECTION_FAILED
            PlaybackErrorCode.GENERIC_PLAYER_ERROR         -> Type.PLAYER_ERROR_GENERIC
            PlaybackErrorCode.GENERIC_MANIFEST_ERROR       -> Type.PLAYER_GENERIC_MANIFEST_ERROR
            // Parse and download failures of the manifest share one Type.
            PlaybackErrorCode.FAILED_PARSE_MANIFEST        -> Type.PLAYER_LOAD_MANIFEST_FAILED
            PlaybackErrorCode.FAILED_DOWNLOAD_MANIFEST     -> Type.PLAYER_LOAD_MANIFEST_FAILED
            PlaybackErrorCode.DEVICE_ROOTED                -> Type.PLAYER_ERROR_DEVICE_ROOTED
            // Fetch failures, bad licenses and a missing license URL all map to
            // PLAYER_LOAD_LICENSE_FAILED.
            PlaybackErrorCode.FAILED_FETCH_LICENSE         -> Type.PLAYER_LOAD_LICENSE_FAILED
            PlaybackErrorCode.FAILED_DOWNLOAD_PLAYLIST     -> Type.PLAYER_PLAYLIST_DOWNLOAD_FAILED
            PlaybackErrorCode.BAD_LICENSE                  -> Type.PLAYER_LOAD_LICENSE_FAILED
            PlaybackErrorCode.BAD_CONTENT_TYPE             -> Type.PLAYER_BAD_CONTENT_TYPE
            PlaybackErrorCode.MALFORMED_DATA_URI           -> Type.PLAYER_ERROR_INVALID_URI
            PlaybackErrorCode.FAILED_DASH_HLS              -> Type.PLAYER_FAILED_DASH_HLS
            PlaybackErrorCode.GENERIC_ERROR                -> Type.PLAYER_ERROR_GENERIC
            PlaybackErrorCode.FAILED_HARDWARE_DECODING     -> Type.PLAYER_FAILED_HARDWARE_DECODING
            PlaybackErrorCode.GENERIC_DRM_ERROR            -> Type.PLAYER_GENERIC_DRM_ERROR
            PlaybackErrorCode.BAD_HTTP_STATUS              -> Type.PLAYER_BAD_HTTP_STATUS
            PlaybackErrorCode.FAILED_PARSE_PLAYLIST        -> Type.PLAYER_FAILED_PARSE_PLAYLIST
            PlaybackErrorCode.GENERIC_PLAYLIST_ERROR       -> Type.PLAYER_GENERIC_PLAYLIST_ERROR
            PlaybackErrorCode.INTERNAL_PLAYER_ERROR        -> Type.PLAYER_INTERNAL_ERROR
            PlaybackErrorCode.GENERIC_STREAMING_ERROR      -> Type.PLAYER_GENERIC_STREAMING_ERROR
            // No matching video is reported as the source being unavailable rather than as a
            // player fault.
            PlaybackErrorCode.NO_MATCHING_VIDEO            -> Type.SOURCE_UNAVAILABLE
            PlaybackErrorCode.GENERIC_STORAGE_ERROR        -> Type.PLAYER_GENERIC_STORAGE_ERROR
            PlaybackErrorCode.NO_LICENSE_URL               -> Type.PLAYER_LOAD_LICENSE_FAILED
            // After this entry, any code not listed falls back to PLAYER_ERROR through the else
            // branch.
            PlaybackErrorCode.GENERIC_MEDIA_ERROR          -> Type.PLAYER_MEDIA_GENERIC_ERROR
            else                                                -> Type.PLAYER_ERROR
        }
    )
}

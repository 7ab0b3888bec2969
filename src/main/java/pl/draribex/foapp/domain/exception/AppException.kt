/*
 * Defines the app's exception, which always carries a Type enum value. Each Type pairs the
 * constant with a short errorId string. The message defaults to the Type's name, and an optional
 * cause can be attached.
 */
package pl.draribex.foapp.domain.exception

open class AppException : Exception {

    val type: Type

    /**
     * The message defaults to the enum name, so AppException(Type.CAST_FAILED) has the message
     * "CAST_FAILED". Passing null explicitly leaves the message null.
     */
    constructor(type: Type, message: String? = type.name) : super(message) {
        this.type = type
    }

    /**
     * This constructor has no default message, so callers who attach a cause must also pass a
     * message or null.
     */
    constructor(type: Type, message: String?, cause: Throwable?) : super(message, cause) {
        this.type = type
    }

    /**
     * errorId values are not unique. PLAYER_ERROR_CONNECTION_FAILED and
     * PLAYER_LOAD_MANIFEST_FAILED share one id, and PLAYER_LOAD_LICENSE_FAILED and
     * PLAYER_PLAYLIST_DOWNLOAD_FAILED share another, so an errorId cannot be mapped back to a
     * single Type.
     */
    enum class Type(val errorId: String) {

        INTERNET_DISCONNECTED("IN/S/ED"),

        PLAYER_ERROR("PL/R/OR"),

        PLAYER_ERROR_INVALID_URI("PL/R/RI"),

        PLAYER_ERROR_CONNECTION_FAILED("PL/N/ED"),

        PLAYER_ERROR_NOT_SUPPORTED_FILE("PL/T/LE"),

        SOURCE_UNAVAILABLE("SO/A/LE"),

        CATCHUP_NOT_AVAILABLE("CA/O/LE"),

        FUTURE_ITEM("FU/E/EM"),

        CAST_FAILED("CC/F/ED"),

        PLAYER_LOAD_LICENSE_FAILED("PL/I/ED"),

        PLAYER_LOAD_MANIFEST_FAILED("PL/N/ED"),

        PLAYER_ERROR_GENERIC("PL/O/IC"),

        PLAYER_ERROR_INVALID_OPERATION("PL/V/ON"),

        PLAYER_ERROR_INVALID_PARAMETER("PL/V/ER"),

        PLAYER_ERROR_INVALID_STATE("PL/I/TE"),

        PLAYER_ERROR_NO_SUCH_FILE("PL/R/LE"),

        PLAYER_ERROR_NONE("PL/R/NE"),

        PLAYER_ERROR_SEEK_FAILED("PL/R/ED"),

        PLAYER_ERROR_DEVICE_ROOTED("PL/D/ED"),

        PLAYER_PLAYLIST_DOWNLOAD_FAILED("PL/I/ED"),

        PLAYER_BAD_CONTENT_TYPE("PL/O/PE"),

        PLAYER_FAILED_DASH_HLS("PL/L/LS"),

        PLAYER_FAILED_HARDWARE_DECODING("PL/R/NG"),

        PLAYER_GENERIC_DRM_ERROR("PL/R/RM"),

        PLAYER_BAD_HTTP_STATUS("PL/H/US"),

        PLAYER_FAILED_PARSE_PLAYLIST("PL/P/ST"),

        PLAYER_GENERIC_MANIFEST_ERROR("PL/M/OR"),

        PLAYER_MEDIA_GENERIC_ERROR("PL/G/OR"),

        PLAYER_GENERIC_PLAYLIST_ERROR("PL/P/OR"),

        PLAYER_GENERIC_STORAGE_ERROR("PL/C/OR"),

        PLAYER_GENERIC_STREAMING_ERROR("PL/S/OR"),

        PLAYER_ILLEGAL_STATE("PL/E/TE"),

        PLAYER_INTERNAL_ERROR("PL/E/OR"),

        PLAYER_GENERIC_HTTP_ERROR("PL/I/OR"),
    }
}

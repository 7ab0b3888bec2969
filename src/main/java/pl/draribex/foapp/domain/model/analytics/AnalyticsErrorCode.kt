/*
 * Maps two analytics error cases to fixed numeric codes, 901 and 902, through number.
 */
package pl.draribex.foapp.domain.model.analytics

enum class AnalyticsErrorCode(val number: Int) {
    VIDEO_SESSION_EXPIRED(901),
    WATCHING_TOO_LONG(902)
}

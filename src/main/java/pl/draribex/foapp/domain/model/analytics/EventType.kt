/*
 * Enumerates analytics event kinds, each paired with a lowercase string key in api_key that is
 * distinct from the constant name.
 */
package pl.draribex.foapp.domain.model.analytics

enum class EventType(val api_key: String) {
    START_PLAYING("start_playing"),
    PAUSE_PLAYING("pause_playing"),
    STOP_PLAYING("stop_playing"),
    BUFFERING_WHILE_PLAYING("buffering_while_playing"),
    ERROR_WHILE_PLAYING("error_while_playing"),
    CHANGE_PLAYING_SETTINGS("change_playing_settings"),
    /**
     * Keys do not always match names: this one is "add_to_favorites" and AD_CLICKED is "click_ad",
     * so read api_key.
     */
    ADD_TO_FAVOURITES("add_to_favorites"),
    LOGIN("login"),
    LOGOUT("logout"),
    CHANGE_PROFILE("change_profile"),
    SHOW_SIGN_UP_FORM("show_sign_up_form"),
    SHOW_APP_VIEW("show_app_view"),
    START_AD("start_ad"),
    AD_CLICKED("click_ad"),
    FINISH_AD("finish_ad"),
    VIDEO_PROGRESS("video_progress"),
    RATE_CONTENT("rate_content")
}

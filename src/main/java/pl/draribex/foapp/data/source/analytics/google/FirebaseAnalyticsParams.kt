/*
 * Lists the only parameter keys that FirebaseAnalyticsDelegateImpl.addEvent lets through to
 * Firebase, and any other key in an event bundle is removed before logging. The groups cover event
 * details, device and tenant context, playback timing, and ad break data. Membership is checked by
 * a linear scan of the list.
 */
package pl.draribex.foapp.data.source.analytics.google

object FirebaseAnalyticsParams {

    val faSupportedParams: List<String> = listOf(
        "param_time_of_stop",
        "param_autologin",
        "param_view_name",
        "param_view_type",
        "param_id",
        "param_title",
        "param_type",
        "param_series_title",
        "param_season",
        "param_episode",
        "param_production_year",
        "param_category",
        "param_length",
        "param_error_code",

        "param_tenant",
        "param_platform",
        "param_device_os",
        "param_device_os_version",
        "param_session_id",
        "param_service",

        "param_time_of_buffering",
        "param_time_of_pause",
        "param_progress",

        "param_ad_type",
        "param_ad_position",
        "param_ad_error",
        "param_ad_break_total_ads",
        "param_ad_break_position",
        "param_ad_break_total"
    )

}

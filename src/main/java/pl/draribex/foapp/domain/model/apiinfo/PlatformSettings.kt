/*
 * Groups player buffering and auto-hide timings, continue-watching age, ad placement identifiers
 * and subtitle sizes; each field name gives its unit, such as milliseconds, seconds or hours.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class PlatformSettings(
    val minBufferingTimeMilliseconds: Int,
    val playerTvTutorialAutoHideSec: Int,
    val playerEpgAutoHideSec: Int,
    val maxContinueWatchingAgeInHours: Int,
    val freewheelDetailScreenAdUnit: String,
    val adOceanDetailScreenPlacementId: String,
    val subtitlesPhoneSize: Int,
    val subtitlesTabletSize: Int,
)

/*
 * Holds optional player, subtitle, ad and continue-watching settings as nullable values that
 * default to null. There are no Json name annotations, so each JSON member name is the property
 * name.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformSettingsPojo(
    val minBufferingTimeMilliseconds: Int? = null,

    val playerTvTutorialAutoHideSec: Int? = null,

    val playerEpgAutoHideSec: Int? = null,

    val maxContinueWatchingAgeInHours: Int? = null,

    val freewheelDetailScreenAdUnit: String? = null,

    val adOceanDetailScreenPlacementId: String? = null,

    val subtitlesPhoneSize: Int? = null,

    val subtitlesTabletSize: Int? = null
)

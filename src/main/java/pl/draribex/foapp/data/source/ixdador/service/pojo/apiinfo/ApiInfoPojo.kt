/*
 * Holds the API info payload as one immutable data class that Moshi reads from JSON. Each property
 * is nullable with a null default, so a key missing from the JSON leaves that field null instead
 * of failing the parse.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge.BadgeTimePojo

@JsonClass(generateAdapter = true)
data class ApiInfoPojo(
    val version: ApiVersionPojo? = null,
    val maxProfilesCount: Int? = null,
    val maxProfileNameLength: Int? = null,
    val defaultLanguage: String? = null,
    val languages: List<String>? = null,
    val badge: BadgePojo? = null,
    val logoLocation: String? = null,
    val resourcesUrl: String? = null,
    val defaultTenant: String? = null,
    val tvodVerificationMethod: String? = null,
    val msisdnCountryPrefix: String? = null,
    val bookmarkInfo: BookmarkInfoPojo? = null,
    val ratingActive: Boolean? = null,
    val freeWheelInfo: FreeWheelInfoPojo? = null,
    val gemiusInfo: GemiusInfoPojo? = null,
    val adSystemForDetailScreenAd: String? = null,
    val platformSettings: PlatformSettingsPojo? = null,
    val ipressoConfiguration: IpressoConfigPojo? = null,
    val freeCatchupAvailable: Boolean? = null,
    val minAgeAllowed: Int? = null,
    val thumbnailerInfo: ThumbnailerInfoPojo? = null,
    val socialMediaLoginUrl: String? = null,
    val badgeTimes: List<BadgeTimePojo>? = null,
    val go3Host: String? = null,
    val ageRatingOverlay: Boolean? = null,
    val reportingInfo: ReportingInfoPojo? = null
)

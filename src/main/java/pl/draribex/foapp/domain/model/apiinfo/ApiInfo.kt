/*
 * Bundles application-wide settings into one immutable value that compares by all its fields and
 * implements java.io.Serializable so an instance can be written to an object stream.
 */
package pl.draribex.foapp.domain.model.apiinfo

import java.io.Serializable
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

/**
 * Only go3Host is nullable, so every other field must be supplied at construction; since all
 * properties are val, a changed configuration is made with copy().
 */
data class ApiInfo(
    val version: ApiVersion,
    val maxProfileNameLength: Int,
    val maxProfilesCount: Int,
    val defaultLanguage: String,
    val languages: List<String>,
    val badgeInfo: BadgeInfo,
    val logoLocation: String,
    val resourcesUrl: String,
    val defaultTenant: String,
    val tvodVerificationMethod: Int,
    val msisdnCountryPrefix: String,
    val bookmarkInfo: BookmarkInfo,
    val ratingActive: Boolean,
    val freeWheelInfo: FreeWheelInfo,
    val platformSettings: PlatformSettings,
    val gemiusInfo: GemiusInfo,
    val adSystemForDetailScreenAd: BannerAdConfig.AdSystem,
    val ipressoConfigInfo: IpressoConfigInfo,
    val freeCatchupAvailable: Boolean,
    val minAgeAllowed: Int,
    val thumbnailerInfo: ThumbnailerInfo,
    val socialMediaLoginUrl: String,
    val badgeTimes: List<BadgeTime>,
    val go3Host: String?,
    val ageRatingOverlayOnPlayerEnabled: Boolean,
    val reportingInfo: ReportingInfo
) : Serializable

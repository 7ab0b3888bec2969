/*
 * Flattens the nullable API info pojo into a fully populated ApiInfo in one pass. Every nested
 * block is read with safe calls, so a missing block yields the same defaults as missing fields
 * inside it. Apart from go3Host and adSystemForDetailScreenAd, which pass through unchanged, every
 * field of the result gets a value even when the server sends an empty object.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.apiinfo

import pl.draribex.foapp.data.source.ixdador.converter.ReportingInfoConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.ApiVersion
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.apiinfo.BookmarkInfo
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.model.apiinfo.PlatformSettings
import pl.draribex.foapp.domain.model.apiinfo.ReportingInfo
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeType
import pl.draribex.foapp.domain.model.apiinfo.badge.ProductType
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

/**
 * Missing texts become "", missing numbers 0 and flags false. The badge limits and the bookmark
 * settings fall back to -1 (not configured), an absent FreeWheel block to NOT_PROVIDED, the badge
 * times to BadgeTime.EMPTY_LIST and the iPresso URLs to the fallback of the default language.
 */
object ApiInfoDtoConverter {

    /**
     * Runs with the pojo as receiver, so the bare names below are its fields.
     */
    fun pojoToDomain(pojo: ApiInfoPojo): ApiInfo = pojo.run {
        // Read once so that both reporting URL fallbacks use the same language. A missing language
        // reaches ipressoUrlFallback as an empty string.
        val language = defaultLanguage.orEmpty()
        // tvodVerificationMethod arrives as text, so a non-numeric value becomes 0, the same as a
        // missing one. A badge type matches a BadgeType by its friendly name or its constant name
        // exactly. A product type matches a ProductType constant name ignoring case, and anything
        // unmatched becomes NOT_KNOWN. Each reporting URL falls back on its own, so a block
        // carrying only url still gets a fallback authorization URL.
        ApiInfo(
            version = ApiVersion(version?.major ?: 0, version?.minor ?: 0, version?.version.orEmpty()),
            maxProfileNameLength = maxProfileNameLength ?: 0,
            maxProfilesCount = maxProfilesCount ?: 0,
            defaultLanguage = language,
            languages = languages.orEmpty(),
            badgeInfo = BadgeInfo(badge?.newDaysLimit ?: -1, badge?.lastChanceDaysLimit ?: -1),
            logoLocation = logoLocation.orEmpty(),
            resourcesUrl = resourcesUrl.orEmpty(),
            defaultTenant = defaultTenant.orEmpty(),
            tvodVerificationMethod = tvodVerificationMethod?.toIntOrNull() ?: 0,
            msisdnCountryPrefix = msisdnCountryPrefix.orEmpty(),
            bookmarkInfo = BookmarkInfo(bookmarkInfo?.minTime ?: -1, bookmarkInfo?.percentageWatched ?: -1),
            ratingActive = ratingActive ?: false,
            freeWheelInfo = freeWheelInfo?.run {
                // networkId is text: "42" gives 42, while "12a" or a missing value gives -1.
                FreeWheelInfo(freewheelServerUrl.orEmpty(), networkId?.toIntOrNull() ?: -1, profile.orEmpty(), siteSectionId.orEmpty())
            } ?: FreeWheelInfo.NOT_PROVIDED,
            platformSettings = platformSettings.run {
                // run is called without a safe call, so it also runs when the block is null. this
                // is then null inside, and every setting takes its default of 0 or an empty
                // string.
                PlatformSettings(
                    this?.minBufferingTimeMilliseconds ?: 0,
                    this?.playerTvTutorialAutoHideSec ?: 0,
                    this?.playerEpgAutoHideSec ?: 0,
                    this?.maxContinueWatchingAgeInHours ?: 0,
                    this?.freewheelDetailScreenAdUnit.orEmpty(),
                    this?.adOceanDetailScreenPlacementId.orEmpty(),
                    this?.subtitlesPhoneSize ?: 0,
                    this?.subtitlesTabletSize ?: 0
                )
            },
            gemiusInfo = GemiusInfo(
                gemiusInfo?.emitterHost.orEmpty(),
                gemiusInfo?.hitCollectorHost.orEmpty(),
                gemiusInfo?.scriptIdentifier.orEmpty(),
                gemiusInfo?.scriptStreamIdentifier.orEmpty()
            ),
            adSystemForDetailScreenAd = BannerAdConfig.AdSystem.fromString(adSystemForDetailScreenAd),
            ipressoConfigInfo = IpressoConfigInfo(ipressoConfiguration?.idCustomer.orEmpty(), ipressoConfiguration?.appId.orEmpty()),
            freeCatchupAvailable = freeCatchupAvailable ?: false,
            minAgeAllowed = minAgeAllowed ?: 0,
            thumbnailerInfo = ThumbnailerInfo(thumbnailerInfo?.livePreviewIntervalSeconds ?: 0),
            socialMediaLoginUrl = socialMediaLoginUrl.orEmpty(),
            badgeTimes = badgeTimes?.map { time ->
                BadgeTime(
                    BadgeType.values().firstOrNull { it.friendlyName == time.badgeType || it.name == time.badgeType } ?: BadgeType.NOT_KNOWN,
                    ProductType.values().firstOrNull { it.name.equals(time.productType, ignoreCase = true) } ?: ProductType.NOT_KNOWN,
                    time.hours
                )
            } ?: BadgeTime.EMPTY_LIST,
            go3Host = go3Host,
            ageRatingOverlayOnPlayerEnabled = ageRatingOverlay ?: false,
            reportingInfo = ReportingInfo(
                reportingInfo?.authorizationUrl ?: ReportingInfoConverter.ipressoUrlFallback(language),
                reportingInfo?.url ?: ReportingInfoConverter.ipressoUrlFallback(language)
            )
        )
    }
}

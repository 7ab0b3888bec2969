package pl.draribex.foapp.appstructure.di

import androidx.work.impl.utils.IdGenerator

import com.facebook.appevents.AppEventCollection
import com.google.android.exoplayer2.FormatHolder
import com.google.android.gms.ads.internal.util.zzbn
import com.google.android.gms.internal.ads.zzbfl
import com.google.android.gms.internal.ads.zzbfp
import com.google.android.gms.internal.ads.zzbpi
import com.google.android.gms.internal.ads.zzbry
import com.google.android.gms.internal.ads.zzcal
import com.google.android.gms.internal.ads.zzcda
import com.google.android.gms.internal.ads.zzcdb
import com.google.android.gms.internal.ads.zzchq
import com.google.android.gms.internal.ads.zzcil
import com.google.android.gms.internal.ads.zzciz
import com.google.android.gms.internal.ads.zzddh
import com.google.android.gms.internal.ads.zzdjx
import com.google.android.gms.internal.ads.zzdxd
import com.google.android.gms.internal.ads.zzeg
import com.google.android.gms.internal.ads.zzem
import com.google.android.gms.internal.ads.zzeme
import com.google.android.gms.internal.ads.zzepo
import com.google.android.gms.internal.ads.zzfdj
import com.google.android.gms.internal.ads.zzfot
import com.google.android.gms.internal.ads.zzis
import com.google.android.gms.internal.ads.zzot
import com.google.android.gms.internal.ads.zzud
import com.google.firebase.messaging.`WithinAppServiceBinder$$Lambda$1`

import org.koin.dsl.module

import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportShowSignUpFormEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.analytics.ads.AddAdEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusPlayerSerializedUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.RegisterGemiusStreamPlayerUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream.AddGemiusPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.gemiusstream.SetProductForGemiusStreamUseCase
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.DeeplinkParser
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.domain.interactor.ixdador.account.ForgetAccountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetDetailScreenBannerAdConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.agreement.GetAgreementsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.analytics.RefreshIpressoAnalyticsCredentialsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.appconfig.GetLogoutPermissionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetCaptchaUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetMyAccountRedirectUriUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.DeleteRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.GetProductRatingByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating.SendProductRatingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategorySortOrderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetSubCategoriesByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.categories.UpdateCategoriesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.GetMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.ChangePasswordUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.GetMinAgeAllowedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.RegisterUserUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetGenderUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetPasswordByTokenUseCase
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.VerifyRegistrationCodeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.payments.GetMsisdnCountryPrefixUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsFreeCatchupAvailableUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetAlphabetForVodsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeTimesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetProgrammesByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemsByStartsWithUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetSectionItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetVodsByCategoryUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.clip.GetClipsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllGroupedLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.live.TrackSpecificLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.mapper.SectionWithEpgDataDelegate
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsByLabelAndCatalogIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionsForAssetDetail
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TrackBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetPlaybackableEpisodeInSerialUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.DeleteProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetAllSearchItemsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchDocumentUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLiveProgrammesResultUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLivesResultUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchMoviesAndSeriesResultUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.TrackFavoritesButtonVisibilityUseCase

/**
 * Koin resolves every definition here lazily, when something first asks for that type, so a
 * missing or mismatched binding shows up at runtime at the point of injection, not when the module
 * is built. The order of the definitions does not matter to resolution. Each type may appear only
 * once: a second definition for the same type either replaces the first or fails startup,
 * depending on how Koin is configured to treat overrides.
 */
val useCaseModule = module {
    // Each get() asks Koin for whatever type the constructor parameter in that position declares,
    // so the number of get() calls must match the constructor exactly. With factory, every
    // injection builds a fresh use case, and no state survives between callers.
    factory { InitApplicationUseCase(get(), get(), get(), get(), get()) }
    factory { TrackMainMenuUseCase(get()) }
    factory { TrackBottomMenuUseCase(get()) }
    factory { UpdateMainMenuUseCase(get(), get()) }
    factory { UpdateSubscriberDetailUseCase(get(), get()) }
    factory { UpdateCategoriesUseCase(get()) }
    factory { GetCategorySortOrderUseCase(get()) }
    factory { TrackProfileListUseCase(get()) }
    factory { TrackCurrentProfileUseCase(get()) }
    // Declared as factory like its neighbours, so each resolution gets its own instance. The
    // single argument is resolved by the parameter type of this constructor.
    factory { zzepo(get()) }
    factory { DeleteProfileUseCase(get()) }
    factory { zzbfl(get()) }
    factory { ChangeSelectedProfileUseCase(get()) }
    factory { zzbfp(get()) }
    factory { zzcda(get()) }
    factory { zzcdb(get()) }
    factory { zzciz(get()) }
    factory { GetSubCategoriesByIdUseCase(get()) }
    factory { GetPlayListUseCase(get()) }
    factory { GetPlayerConfigUseCase(get()) }
    factory { PingVideoSessionUseCase(get()) }
    factory { DeleteVideoSessionUseCase(get()) }
    factory { GetIxdaDorItemByIdAndTypeUseCase(get()) }
    factory { GetEpisodeByIdUseCase(get()) }
    factory { GetSectionByLabelUseCase(get()) }
    factory { GetAlphabetForVodsUseCase(get()) }
    factory { GetSectionsByLabelAndCatalogIdUseCase(get()) }
    factory { GetSectionsForAssetDetail(get()) }
    factory { GetSerialSeasonsUseCase(get()) }
    factory { GetSeasonEpisodesUseCase(get()) }
    factory { GetProgrammesForOttLiveUseCase(get()) }
    factory { GetRecommendationsUseCase(get()) }
    // All three live-tracking use cases take three dependencies. Each is a factory, so two screens
    // that inject them do not share any stream or cache held inside the use case.
    factory { TrackAllGroupedLiveUseCase(get(),get(),get()) }
    factory { TrackAllLiveWithProgrammeUseCase(get(),get(),get()) }
    factory { TrackSpecificLiveUseCase(get(),get(),get()) }
    // Has no constructor arguments, so it can be created without any other binding being present.
    // Being a factory, each injection site gets a separate instance, and anything it counts or
    // remembers is never shared.
    factory { IdGenerator() }
    // Has no arguments and is a factory, so every request returns a new object.
    factory { zzfdj() }
    // Has no arguments and is a factory, so a new instance is built per injection, and values
    // written into one holder are not seen through another.
    factory { FormatHolder() }
    factory { GetSettingsUseCase(get(), get()) }
    factory { PostWatchedBookmarkUseCase(get()) }
    factory { AddFavoriteUseCase(get()) }
    factory { zzdxd() }
    factory { DeleteFavoriteUseCase(get()) }
    factory { TrackIsInFavoriteUseCase(get()) }
    // This use case lives in the view package but is bound here with the domain use cases. Its two
    // arguments still resolve only from the loaded Koin modules.
    factory { TrackFavoritesButtonVisibilityUseCase(get(), get()) }
    factory { UpdateBookmarksUseCase(get()) }
    factory { InvalidateBookmarksUseCase(get()) }
    factory { TrackWatchBookmarksUseCase(get()) }
    // Four dependencies. If any of them is bound as single, that one instance is shared even
    // though this use case itself is rebuilt on every injection.
    factory { TrackFavoriteUseCase(get(), get(), get(), get()) }
    factory { GetBookmarkPlayTimeByIdUseCase(get(), get()) }
    factory { GetBookmarkMinTimeUseCase(get()) }
    factory { GetBookmarkMaxAgeUseCase(get()) }
    factory { GetBookmarkPercentageWatchedUseCase(get()) }
    factory { IsFullyWatchedUseCase(get(), get()) }
    // Three dependencies. It is a factory, so a new tracker is built per injection rather than one
    // being shared across screens.
    factory { TrackBookmarksForContinueWatchingUseCase(get(), get(), get()) }
    factory { TransformBookmarksForContinueWatchingUseCase(get()) }
    factory { GetPlaybackStartTimeUseCase(get(), get()) }
    factory { TrackSignInStatusUseCase(get(), get()) }
    factory { GetMsisdnCountryPrefixUseCase(get()) }
    // Takes twenty dependencies, all resolved by parameter type. Adding or removing a constructor
    // parameter means adjusting this list of get() calls to match, or resolution fails when logout
    // is first injected.
    factory { LogoutUserUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { GetSearchMoviesAndSeriesResultUseCase(get()) }
    factory { GetSearchLivesResultUseCase(get()) }
    factory { GetSearchLiveProgrammesResultUseCase(get()) }
    factory { GetIxdaDorItemByIdUseCase(get()) }
    factory { GetIxdaDorItemsByStartsWithUseCase(get()) }
    // Keep the argument count in step with the constructor, which has the same twenty-parameter
    // shape as the logout and external-token login use cases.
    factory { LoginUserUsingStandardMethodUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Also twenty get() calls. If this class and the standard login diverge in their constructors,
    // each list must be updated on its own.
    factory { LoginUserUsingExternalTokenMethodUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Has no arguments and is a factory, so each consumer gets its own collection, and nothing
    // added through one instance is visible through another.
    factory { AppEventCollection() }
    factory { zzbry() }
    factory { GetLogoutPermissionUseCase(get(), get()) }
    factory { TrackIsKidsModeUseCase(get()) }
    factory { zzcil(get()) }
    factory { GetBadgeInfoUseCase(get(), get()) }
    factory { GetBadgeTimesUseCase(get()) }
    factory { zzot() }
    factory { GetSubCategoriesByLabelUseCase(get()) }
    factory { zzem() }
    // Five dependencies resolved by type. A new instance is created for each injection.
    factory { TrackNotificationsUseCase(get(), get(), get(), get(), get()) }
    factory { zzbn(get()) }
    factory { StartAnalyticsUseCase(get()) }
    factory { UpdatePushTokenUseCase(get(), get()) }
    factory { AddPlayerEventUseCase(get(), get()) }
    factory { AddGemiusPlayerEventUseCase(get(), get()) }
    factory { SetProductForGemiusStreamUseCase(get()) }
    factory { GetGemiusPlayerSerializedUseCase(get(), get()) }
    factory { AddToFavouritesEventUseCase(get()) }
    factory { zzbpi() }
    factory { zzeg(get()) }
    factory { ReportShowAppViewUseCase(get()) }
    factory { ReportShowSignUpFormEventUseCase(get()) }
    factory { RatingEventUseCase(get()) }
    factory { ShouldShowConsentBannerUseCase(get()) }
    factory { GetGdprConsentUseCase(get()) }
    factory { zzddh(get()) }
    factory { TrackSDKAllowedUseCase(get()) }
    factory { GetVodsByCategoryUseCase(get(), get()) }
    factory { GetProgrammesByCategoryUseCase(get(), get()) }
    // Four dependencies. Each caller gets its own instance because this is declared as factory.
    factory { GetSectionItemsUseCase(get(), get(), get(), get()) }
    factory { TrackNotificationCountUseCase(get(), get()) }
    factory { zzeme(get()) }
    // The backquoted name is needed because the class name contains characters that are not legal
    // in a plain Kotlin identifier. Its two arguments are resolved by parameter type.
    factory { `WithinAppServiceBinder$$Lambda$1`(get(), get()) }
    factory { GetSubscriberDetailUseCase(get()) }
    factory { TrackSubscriberDetailUseCase(get()) }
    factory { SetLanguageUseCase(get()) }
    factory { GetCurrentLanguageUseCase(get()) }
    factory { TrackCurrentLanguageUseCase(get(), get()) }
    factory { TrackSupportedLanguagesUseCase(get()) }
    factory { GetLangsForPlayerUseCase(get(), get()) }
    factory { SetAudioLanguageUseCase(get()) }
    factory { SetSubtitlesLanguageUseCase(get()) }
    // Has no dependencies and is a factory, so every mapper that injects it holds its own
    // delegate.
    factory { SectionWithEpgDataDelegate() }
    factory { GetPlaybackableEpisodeInSerialUseCase(get(), get()) }
    factory { GetNextOttProgrammeUseCase(get()) }
    factory { TrackNetworkStateUseCase(get()) }
    factory { GetNetworkStateUseCase(get()) }
    // Thirteen constructor dependencies, each resolved by type. Every one must have its own
    // binding in some loaded module, or creation throws when this type is first requested.
    factory { zzcal(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { AddPlayerErrorUseCase(get()) }
    factory { ITrackOnlineStateUseCase(get()) }
    factory { GetPlaybackPreviewUseCase(get()) }
    factory { SwitchForcingKidModeUseCase(get()) }
    factory { SwitchForcingKidModeOrProfileUseCase(get(), get(), get()) }
    factory { GetAuthTokenSyncUseCase(get()) }
    factory { zzis(get()) }
    // Declared as single, so one instance lives for the whole Koin context and is shared by every
    // consumer. Whatever session state it keeps is therefore common to all callers. Changing it to
    // factory would give each consumer a separate keeper with its own state.
    single { HttpSessionKeeperUseCase(get(), get(), get(), get()) }
    // Four dependencies resolved by type, rebuilt on every injection.
    factory { GetProductRatingByIdUseCase(get(), get(), get(), get()) }
    factory { SendProductRatingUseCase(get()) }
    factory { zzud(get()) }
    factory { TrackRatingActiveUseCase(get(), get()) }
    factory { GetFreewheelConfigurationUseCase(get()) }
    factory { GetGemiusInfoUseCase(get()) }
    factory { TrackGemiusInfoUseCase(get()) }
    factory { RegisterGemiusStreamPlayerUseCase(get(), get()) }
    factory { GetDetailScreenBannerAdConfigUseCase(get()) }
    factory { GetAllSearchItemsUseCase(get(), get()) }
    factory { GetSearchDocumentUseCase(get(), get()) }
    factory { GetClipsUseCase(get()) }
    // Declared as single, so every injector shares one parser, and any state it holds persists
    // across callers for the life of the Koin context.
    single { DeeplinkParser(get()) }
    factory { DeleteRatingUseCase(get(), get()) }
    factory { GetMyAccountRedirectUriUseCase(get()) }
    factory { GetCaptchaUseCase(get()) }
    factory { GetAgreementsUseCase(get()) }
    // Six dependencies. The list must match the constructor's parameter count exactly.
    factory { RegisterUserUseCase(get(), get(), get(), get(), get(), get()) }
    factory { VerifyRegistrationCodeUseCase(get()) }
    // Nine dependencies resolved by type. The count must follow the constructor whenever that
    // changes.
    factory { SetPasswordByTokenUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { ChangePasswordUseCase(get(), get(), get()) }
    factory { GetMinAgeAllowedUseCase(get()) }
    factory { SetBirthDateUseCase(get(), get()) }
    factory { SetGenderUseCase(get(), get()) }
    factory { AddAdEventUseCase(get()) }
    factory { GetMinBufferingTimeUseCase(get()) }
    factory { AddVideoProgressEventUseCase(get(),get()) }
    factory { RefreshIpressoAnalyticsCredentialsUseCase(get(), get()) }
    factory { zzchq(get()) }
    factory { GetSubtitlesSizeUseCase(get(), get()) }
    factory { GetAboutUseCase(get()) }
    // Five dependencies resolved by type, with a fresh instance per injection.
    factory { ForgetAccountUseCase(get(), get(), get(), get(), get()) }
    factory { IsFreeCatchupAvailableUseCase(get()) }
    factory { zzdjx(get()) }
    // Seven dependencies resolved by type. This is a factory, so every request also re-creates the
    // seven dependencies that are bound as factories.
    factory { GetSeasonsAndCurrentSeasonEpisodesUseCase(get(), get(), get(), get(), get(), get(), get()) }
    factory { zzfot() }
    factory { GetApiInfoUseCase(get()) }
    factory { GetMainMenuUseCase(get()) }
    factory { IsAgeRatingOverlayOnPlayerEnabledUseCase(get()) }
}

/*
 * Registers the application's use cases in a Koin module, so screens and other components get them
 * by type instead of constructing them. Most entries are `factory` definitions, so each request
 * builds a new instance and no state is shared between callers. Two entries use `single`: one
 * instance is built on the first request and then reused for the life of the Koin container. Most
 * entries pass a definition object declared elsewhere, while the language and subscriber use cases
 * are built inline with constructor calls whose arguments come from `get()`. Loading the module
 * builds nothing, because each definition runs only when its type is requested.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.dsl.module

import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

/**
 * This module has to be loaded together with the modules that bind repositories and other
 * dependencies. A `get()` with no matching definition fails when the use case is requested, not
 * when the module loads. Resolution is lazy, so the order of entries here has no effect on it.
 */
val useCaseModule = module {
    // Each of the ten `get()` calls is resolved by the parameter type at its position in the
    // constructor. If the constructor changes, this argument list has to change with it, and every
    // one of those ten types must be bound in some loaded module.
    factory { InitApplicationUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The type a `definition =` entry registers is inferred from the return type of the definition
    // object. That object decides both the bound type and how its dependencies are fetched from
    // the scope.
    factory(definition = TrackMainMenuUseCaseFactory)
    factory(definition = TrackBottomMenuUseCaseFactory)
    factory(definition = UpdateMainMenuUseCaseFactory)
    factory(definition = UpdateSubscriberDetailUseCaseFactory)
    factory(definition = UpdateCategoriesUseCaseFactory)
    factory(definition = GetCategorySortOrderUseCaseFactory)
    factory(definition = TrackProfileListUseCaseFactory)
    factory(definition = TrackCurrentProfileUseCaseFactory)
    factory(definition = IxdaDorProfileUseCaseFactory)
    factory(definition = ChangeSelectedProfileFactory)
    factory(definition = GetSubCategoriesByIdUseCaseFactory)
    factory(definition = GetPlayListUseCaseFactory)
    factory(definition = GetPlayerConfigUseCaseFactory)
    factory(definition = PingVideoSessionUseCaseFactory)
    factory(definition = DeleteVideoSessionUseCaseFactory)
    factory(definition = GetIxdaDorItemByIdAndTypeUseCaseFactory)
    factory(definition = GetEpisodeByIdUseCaseFactory)
    factory(definition = GetSectionByLabelUseCaseFactory)
    factory(definition = GetAlphabetForVodsUseCaseFactory)
    factory(definition = GetSectionsByLabelAndCatalogIdUseCaseFactory)
    factory(definition = GetSectionsForAssetDetailFactory)
    factory(definition = GetSerialSeasonsUseCaseFactory)
    factory(definition = GetSeasonEpisodesUseCaseFactory)
    factory(definition = GetProgrammesForOttLiveUseCaseFactory)
    factory(definition = GetRecommendationsUseCaseFactory)
    factory(definition = TrackAllGroupedLiveUseCaseFactory)
    factory(definition = TrackAllLiveWithProgrammeUseCaseFactory)
    factory(definition = TrackSpecificLiveUseCaseFactory)
    factory(definition = GetSettingsUseCaseFactory)
    factory(definition = PostWatchedBookmarkUseCaseFactory)
    factory(definition = AddFavoriteUseCaseFactory)
    factory(definition = DeleteFavoriteUseCaseFactory)
    factory(definition = TrackIsInFavoriteUseCaseFactory)
    // This use case lives in the view package but is bound here with the domain use cases. Its
    // argument still resolves only from the loaded Koin modules.
    factory(definition = TrackFavoritesButtonVisibilityUseCaseFactory)
    factory(definition = UpdateBookmarksUseCaseFactory)
    factory(definition = InvalidateBookmarksUseCaseFactory)
    factory(definition = TrackWatchBookmarksUseCaseFactory)
    factory(definition = TrackFavoriteUseCaseFactory)
    factory(definition = GetBookmarkPlayTimeByIdUseCaseFactory)
    factory(definition = GetBookmarkMinTimeUseCaseFactory)
    factory(definition = GetBookmarkMaxAgeUseCaseFactory)
    factory(definition = GetBookmarkPercentageWatchedUseCaseFactory)
    factory(definition = IsFullyWatchedUseCaseFactory)
    factory(definition = TrackBookmarksForContinueWatchingUseCaseFactory)
    factory(definition = TransformBookmarksForContinueWatchingUseCaseFactory)
    factory(definition = GetPlaybackStartTimeUseCaseFactory)
    factory(definition = TrackSignInStatusUseCaseFactory)
    factory(definition = GetMsisdnCountryPrefixUseCaseFactory)
    factory(definition = LogoutUserUseCaseFactory)
    factory(definition = GetSearchMoviesAndSeriesResultUseCaseFactory)
    factory(definition = GetSearchLivesResultUseCaseFactory)
    factory(definition = GetSearchLiveProgrammesResultUseCaseFactory)
    factory(definition = GetIxdaDorItemByIdUseCaseFactory)
    factory(definition = GetIxdaDorItemsByStartsWithUseCaseFactory)
    factory(definition = LoginUserUsingStandardMethodUseCaseFactory)
    factory(definition = LoginUserUsingExternalTokenMethodUseCaseFactory)
    factory(definition = GetLogoutPermissionUseCaseFactory)
    factory(definition = TrackIsKidsModeUseCaseFactory)
    factory(definition = GetBadgeInfoUseCaseFactory)
    factory(definition = GetBadgeTimesUseCaseFactory)
    factory(definition = GetSubCategoriesByLabelUseCaseFactory)
    factory(definition = TrackNotificationsUseCaseFactory)
    factory(definition = StartAnalyticsUseCaseFactory)
    factory(definition = UpdatePushTokenUseCaseFactory)
    factory(definition = AddPlayerEventUseCaseFactory)
    factory(definition = AddGemiusPlayerEventUseCaseFactory)
    factory(definition = SetProductForGemiusStreamUseCaseFactory)
    factory(definition = GetGemiusPlayerSerializedUseCaseFactory)
    factory(definition = AddToFavouritesEventUseCaseFactory)
    factory(definition = ReportShowAppViewUseCaseFactory)
    factory(definition = ReportShowSignUpFormEventUseCaseFactory)
    factory(definition = RatingEventUseCaseFactory)
    factory(definition = ShouldShowConsentBannerUseCaseFactory)
    factory(definition = GetGdprConsentUseCaseFactory)
    factory(definition = TrackSDKAllowedUseCaseFactory)
    factory(definition = GetVodsByCategoryUseCaseFactory)
    factory(definition = GetProgrammesByCategoryUseCaseFactory)
    factory(definition = GetSectionItemsUseCaseFactory)
    factory(definition = TrackNotificationCountUseCaseFactory)
    // From here the definitions are written inline. Each `get()` takes its type from the matching
    // constructor parameter, and `factory` still gives every caller a separate instance.
    factory { GetSubscriberDetailUseCase(get()) }
    factory { TrackSubscriberDetailUseCase(get()) }
    // Six dependencies are resolved by position. Adding or reordering constructor parameters means
    // editing this call, or resolution picks the wrong types or fails.
    factory { SetLanguageUseCase(get(), get(), get(), get(), get(), get()) }
    factory { GetCurrentLanguageUseCase(get()) }
    factory { TrackCurrentLanguageUseCase(get()) }
    // The first argument is a fixed `false` literal and is not resolved from the graph. Every
    // consumer gets the same value, and changing it for one caller would need a separate
    // definition.
    factory { TrackSupportedLanguagesUseCase(false, get(), get()) }
    factory { GetLangsForPlayerUseCase(get(), get()) }
    factory { SetAudioLanguageUseCase(get()) }
    factory { SetSubtitlesLanguageUseCase(get()) }
    factory(definition = SectionWithEpgDataDelegateFactory)
    factory(definition = GetPlaybackableEpisodeInSerialUseCaseFactory)
    factory(definition = GetNextOttProgrammeUseCaseFactory)
    factory(definition = TrackNetworkStateUseCaseFactory)
    factory(definition = GetNetworkStateUseCaseFactory)
    factory(definition = AddPlayerErrorUseCaseFactory)
    // The explicit type argument binds this definition to the interface
    // `ITrackOnlineStateUseCase`. Consumers must ask for the interface, because a request for the
    // concrete class returned by the definition object matches no binding here.
    factory<ITrackOnlineStateUseCase>(definition = TrackOnlineStateUseCaseMarketFactory)
    factory(definition = GetPlaybackPreviewUseCaseFactory)
    factory(definition = SwitchForcingKidModeUseCaseFactory)
    factory(definition = SwitchForcingKidModeOrProfileUseCaseFactory)
    factory(definition = GetAuthTokenSyncUseCaseFactory)
    // As a `single`, one instance is created on first request and then shared by every consumer.
    // Any state it holds lasts across screens until the container is stopped, and its own
    // dependencies are fetched from the graph only once.
    single(definition = HttpSessionKeeperUseCaseFactory)
    // These entries keep the same `factory` registration even though their names have no `UseCase`
    // suffix. They still give a new instance per request and resolve their inputs when requested.
    factory(definition = GetProductRatingByIdFactory)
    factory(definition = SendProductRatingFactory)
    factory(definition = TrackRatingActiveFactory)
    factory(definition = GetFreewheelConfigurationFactory)
    factory(definition = GetGemiusInfoFactory)
    factory(definition = TrackGemiusInfoFactory)
    factory(definition = RegisterGemiusStreamPlayerFactory)
    factory(definition = GetDetailScreenBannerAdConfigFactory)
    factory(definition = GetAllSearchItemsFactory)
    factory(definition = GetSearchDocumentFactory)
    factory(definition = GetClipsFactory)
    // Also a `single`. Everything this instance takes from the graph is resolved on its first
    // request and then kept, so a dependency registered as `factory` is effectively held once
    // here.
    single(definition = DeeplinkParserFactory)
    factory(definition = DeleteRatingFactory)
    factory(definition = GetMyAccountRedirectUriUseCaseFactory)
    factory(definition = GetCaptchaUseCaseFactory)
    factory(definition = GetAgreementsUseCaseFactory)
    factory(definition = RegisterUserUseCaseFactory)
    factory(definition = VerifyRegistrationCodeUseCaseFactory)
    factory(definition = SetPasswordByTokenUseCaseFactory)
    factory(definition = ChangePasswordUseCaseFactory)
    factory(definition = GetMinAgeAllowedUseCaseFactory)
    factory(definition = SetBirthDateUseCaseFactory)
    factory(definition = SetGenderUseCaseFactory)
    factory(definition = AddAdEventUseCaseFactory)
    factory(definition = GetMinBufferingTimeUseCaseFactory)
    factory(definition = AddVideoProgressEventUseCaseFactory)
    factory(definition = RefreshIpressoAnalyticsCredentialsUseCaseFactory)
    factory(definition = GetSubtitlesSizeUseCaseFactory)
    factory(definition = GetAboutUseCaseFactory)
    factory(definition = ForgetAccountUseCaseFactory)
    factory(definition = IsFreeCatchupAvailableUseCaseFactory)
    factory(definition = GetSeasonsAndCurrentSeasonEpisodesUseCaseFactory)
    factory(definition = GetApiInfoUseCaseFactory)
    factory(definition = GetMainMenuUseCaseFactory)
    // This is the last entry. A new use case added below it resolves the same way as the others,
    // but if two definitions bind the same type, only one of them serves `get()` for that type.
    factory(definition = IsAgeRatingOverlayOnPlayerEnabledUseCaseFactory)
}

/*
 * Builds one Koin module that maps each domain repository and analytics type to a definition
 * object, so that code asking for the interface gets whatever that object builds. Every entry but
 * one is a singleton, and three entries share the AnalyticsDelegate type, told apart only by
 * qualifier. Koin runs a definition only when its type is first requested, so the order of entries
 * puts no limit on which repository may depend on another.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.AppConfigRepo
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.CatalogRepo
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.DocumentRepo
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.PaymentsRepo
import pl.draribex.foapp.domain.repo.PlaybackRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.SearchRepo
import pl.draribex.foapp.domain.repo.SectionRepo
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.draribex.foapp.domain.repo.SettingsRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.GemiusStreamAnalytics
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

/**
 * Koin module binding each domain repo interface to its implementation. Each entry takes the
 * decompiled definition object beside this file, which resolves the implementation's constructor
 * arguments by type.
 */
val repoModule =
    module {
        // Koin stores the binding under the type argument, so consumers must request IxdaDorRepo
        // itself; requesting the implementation class finds no binding.
        single<IxdaDorRepo>(definition = IxdaDorRepoDefinition)

        single<ProfileRepo>(definition = ProfileRepoDefinition)

        single<MainMenuRepo>(definition = MainMenuRepoImplDefinition)

        single<CategoryRepo>(definition = CategoryRepoImplDefinition)

        single<IxdaDorItemRepo>(definition = IxdaDorItemRepoImplDefinition)

        single<PlaybackRepo>(definition = PlaybackRepoImplDefinition)

        single<NotificationRepo>(definition = NotificationDBRepoImplDefinition)

        // single keeps one shared instance even though the definition object is named as a
        // factory, so every injection of SystemNotificationRepo receives that same object.
        single<SystemNotificationRepo>(definition = SystemNotificationRepoFactory)

        single<SettingsRepo>(definition = SettingsRepoFactory)

        single<SectionRepo>(definition = SectionRepoDefinition)

        single<CatalogRepo>(definition = CatalogRepoDefinition)

        single<BookmarkRepo>(definition = BookmarkRepoDefinition)

        single<PaidProductRepo>(definition = PaidProductRepoDefinition)

        single<SearchRepo>(definition = SearchRepoDefinition)

        single<DocumentRepo>(definition = DocumentRepoDefinition)

        single<AndroidDeviceInfoRepo>(definition = AndroidDeviceInfoProviderDefinition)

        single<NetworkConnectivityRepo>(definition = NetworkConnectivityObserverDefinition)

        single<NetworkInfoRepo>(definition = NetworkInfoProviderDefinition)

        single<AppConfigRepo>(definition = AppConfigRepoDefinition)

        single<ParametersProvider>(definition = ParametersProviderDefinition)

        // Analytics delegates are told apart by their qualifier name
        factory<AnalyticsDelegate>(named("Ipresso"), definition = IpressoDelegateDefinition)

        // With qualifiers attached, a plain get<AnalyticsDelegate>() with no name matches none of
        // these delegates; each must be requested by its exact name string, and a misspelt name
        // fails only at lookup. The Ipresso entry above is a factory, so each lookup builds a new
        // delegate, while this one and GemiusAudience are built once and shared.
        single<AnalyticsDelegate>(named("GoogleAnalytics"), definition = FirebaseAnalyticsDelegateImplDefinition)

        single<AnalyticsDelegate>(named("GemiusAudience"), definition = GemiusAudienceDelegateDefinition)

        // GemiusStreamAnalytics has its own type and no qualifier, so it is resolved apart from
        // the AnalyticsDelegate entries.
        single<GemiusStreamAnalytics>(definition = GemiusStreamImplDefinition)

        single<AnalyticsRepo>(definition = AnalyticsRepoDefinition)

        single<LanguageRepo>(definition = LanguageRepoImplDefinition)

        single<PaymentsRepo>(definition = PaymentsRepoImplDefinition)

        // Callers see only DvbRepo, so changing this definition swaps the implementation
        // everywhere without touching them.
        single<DvbRepo>(definition = DvbRepoStubImplDefinition)

        single<OneTrustRepo>(definition = OneTrustRepoImplDefinition)

        single<StyleRepo>(definition = StyleRepoImplDefinition)

        single<SubscriberLoginRedirectRepo>(definition = SubscriberLoginRedirectRepoImplDefinition)

        single<ServerTimeRepo>(definition = ServerTimeRepoImplDefinition)

        single<IpressoLocalSource>(definition = IpressoRepoImplDefinition)
    }

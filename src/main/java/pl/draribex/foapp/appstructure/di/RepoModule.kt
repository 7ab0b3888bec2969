package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidContext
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
 * Koin module binding each domain repo interface to its implementation. Most dependencies are
 * resolved by a qualifier built from the source type's name, so each of those sources must be
 * registered elsewhere under that exact qualifier; a mismatch only fails when the repo is first
 * resolved at runtime.
 */
val repoModule =
    module {
        single<IxdaDorRepo> {
            IxdaDorRepoImpl(get(named<IxdaDorRemoteSource>()), get(named<IxdaDorLocalSource>()))
        }

        single<ProfileRepo> {
            // Constructor arguments are positional, so their order here must match
            // ProfileRepoImpl's parameter order; two sources of the same type would swap silently.
            ProfileRepoImpl(
                get(named<CatalogRemoteSource>()),
                get(named<R5LegacyRemoteSource>()),
                get(named<ProfileLocalSource>()),
                get(named<ProfileRemoteSource>()),
                get(named<AccessTokenInterceptorCoroutineScope>()),
                get(named<R5LegacyUrlLocalSource>()),
                get<EncryptedKeyValueStore>(named(encrypted))
            )
        }

        single<MainMenuRepo> {
            MainMenuRepoImpl(get(named<CatalogRemoteSource>()), get(named<MainMenuLocalSourceImpl>()))
        }

        single<CategoryRepo> {
            // CategoryRepo and CatalogRepo both take the shared category, playback and bookmark
            // local sources, so writes made through one repo are seen through the other.
            CategoryRepoImpl(get(named<CatalogRemoteSource>()), get(named<CategoryLocalSource>()), get(named<PlaybackLocalSource>()),
                get(named<BookmarkLocalSource>()))
        }

        single<IxdaDorItemRepo> {
            IxdaDorItemRepoImpl(get(named<IxdaDorRemoteSource>()), get(named<IxdaDorLocalSource>()))
        }

        single<PlaybackRepo> {
            PlaybackRepoImpl(get(named<PlaybackRemoteSource>()),
                get(named<PlaybackLocalSource>()),
                get(named<PlaybackCreateSessionPersonalization>()),
                get(named<SubtitleHandlingUseCase>()))
        }

        single<NotificationRepo> {
            NotificationRepoImpl(get(named<NotificationLocalSource>()), get(named<NotificationRemoteSource>()), get(named<ProfileLocalSource>()))
        }

        single<SystemNotificationRepo> {
            SystemNotificationRepoImpl(get(named<SystemNotificationLocalSource>()))
        }

        single<SettingsRepo> {
            SettingsRepoImpl(get(named<SettingsLocalSource>()))
        }

        single<SectionRepo> {
            SectionRepoImpl(get(named<CatalogRemoteSource>()), get(named<SectionLocalSource>()))
        }

        single<CatalogRepo> {
            CatalogRepoImpl(
                get(named<CatalogRemoteSource>()),
                get(named<CatalogLocalSource>()),
                get(named<CategoryLocalSource>()),
                get(named<BookmarkLocalSource>()),
                get(named<PlaybackLocalSource>())
            )
        }

        single<BookmarkRepo> {
            BookmarkRepoImpl(get(named<BookmarkRemoteSource>()), get(named<BookmarkLocalSource>()))
        }

        single<PaidProductRepo> {
            // PaidProductRepo also reads bookmark local data and the encrypted store, as do
            // ProfileRepo and DvbRepo.
            PaidProductRepoImpl(get(named<PaidProductRemoteSource>()), get(named<BookmarkLocalSource>()),
                get<EncryptedKeyValueStore>(named(encrypted)))
        }

        single<SearchRepo> {
            SearchRepoImpl(get(named<CatalogRemoteSource>()))
        }

        single<DocumentRepo> {
            DocumentRepoImpl(get(named<SettingsLocalSource>()), get(named<SettingsRemoteSource>()), get(named<UserDetailRemoteSource>()))
        }

        single<AndroidDeviceInfoRepo> {
            // These three repos take the application context from androidContext(), which throws
            // unless the Koin start-up declared an Android context.
            AndroidDeviceInfoRepoImpl(androidContext())
        }

        single<NetworkConnectivityRepo> {
            NetworkConnectivityRepoImpl(androidContext())
        }

        single<NetworkInfoRepo> {
            NetworkInfoRepoImpl(androidContext())
        }

        single<AppConfigRepo> {
            AppConfigRepoImpl(
                get(named<R5LegacyRemoteSource>()),
                get(named<R5LegacyUrlLocalSource>()),
                get(named<AppConfigLocalSource>()))
        }

        single<ParametersProvider> {
            FoAppParameterProvider()
        }

        // Analytics delegates are told apart by their qualifier name
        factory<AnalyticsDelegate>(named("Ipresso")) {
            IpressoAnalyticsDelegate(get())
        }

        single<AnalyticsDelegate>(named("GoogleAnalytics")) {
            GoogleAnalyticsDelegate(get())
        }

        single<AnalyticsDelegate>(named("GemiusAudience")) {
            // The second argument is looked up by the qualifier named<ParametersProvider>(), not
            // by the unqualified ParametersProvider singleton declared above, so a provider must
            // also exist under that qualifier.
            GemiusAudienceAnalyticsDelegate(get(), get(named<ParametersProvider>()))
        }

        // Bound by its concrete class with no interface or qualifier, so callers must ask for
        // GemiusStreamAnalytics itself.
        single {
            GemiusStreamAnalytics(get(named<ParametersProvider>()))
        }

        single<AnalyticsRepo> {
            // The plain get() resolves by type alone; with several AnalyticsDelegate bindings told
            // apart only by qualifier, an unqualified AnalyticsDelegate request would not match
            // any of them.
            AnalyticsRepoImpl(get())
        }

        single<LanguageRepo> {
            LanguageRepoImpl(get())
        }

        single<PaymentsRepo> {
            PaymentsRepoImpl(get(named<PaymentRemoteSource>()))
        }

        single<DvbRepo> {
            DvbRepoImpl(get(named<DvbLocalSource>()), get(named<DvbRemoteSource>()), get<EncryptedKeyValueStore>(named(encrypted)))
        }

        single<OneTrustRepo> {
            OneTrustRepoImpl(get(named<OneTrustLocalSource>()))
        }

        single<StyleRepo> {
            StyleRepoImpl(
                get(named<CatalogRemoteSource>()),
                get(named<StyleLocalSource>()),
            )
        }

        single<SubscriberLoginRedirectRepo> {
            SubscriberLoginRedirectRepoImpl()
        }

        single<ServerTimeRepo> {
            ServerTimeRepoBravo(get(named<DispatchersProvider>()))
        }

        single<IpressoLocalSource> {
            // Uses the plain store under named(normal), unlike the repos above that take the
            // encrypted one.
            IpressoLocalSourceImpl(get<KeyValuePairStore>(named(normal)))
        }
    }

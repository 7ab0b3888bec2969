/*
 * Builds the app's Koin dependency graph, with each entry being a `single`, so the container holds
 * one shared instance per definition. Most entries are created lazily on their first `get`. The
 * three refresh and session managers are flagged `createdAtStart` and are instead built when Koin
 * starts, which pulls their dependencies in at that moment. Entries typed as an interface
 * (`DevLogger`, `AppActivityManager`, `ExternalLogoutExceptionHandler`, `FreewheelClient`) can
 * only be requested by that interface type.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import pl.draribex.foapp.appstructure.libconfig.GemiusSdkClient
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.auth.dao.StbCodeDao
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.device.TimberDevLogger
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.data.source.ad.freewheel.FreewheelClientImpl
import pl.draribex.foapp.view.mobile.activitymanager.AppActivityManager
import pl.draribex.foapp.view.mobile.activitymanager.AppActivityManagerImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.WatchedBookmarkControllerFactory
import pl.draribex.foapp.view.mobile.managers.BookmarksRefreshManager
import pl.draribex.foapp.view.mobile.managers.ExternalLogoutManager
import pl.draribex.foapp.view.mobile.managers.HttpSessionManager
import pl.draribex.foapp.view.mobile.managers.SubscriberDetailRefreshManager

/**
 * Must be loaded into Koin before any of these types are injected; each `get<T>()` below resolves
 * by type when the owning instance is built, and fails then if no definition of T is loaded.
 */
val appModule =
    module {
        single {
            // Registering the result of `getInstance` as a single means every consumer injected
            // from Koin receives this same database object.
            IxdaDorDatabase.getInstance(androidApplication())
        }
        single {
            // `androidApplication()` fails if Koin was started without an Android context, so
            // every DAO built from it depends on that setup.
            TokenDao(androidApplication())
        }
        single {
            StbCodeDao(androidApplication())
        }
        single {
            CurrentProfileDao(androidApplication())
        }
        single {
            // Unlike the other DAOs, this one needs no application object.
            ServerTimeDao()
        }
        single {
            LanguageDao(androidApplication())
        }
        single {
            TenantDao(androidApplication())
        }
        single {
            BadgeInfoDao(androidApplication())
        }
        single {
            StyleDao(androidApplication())
        }

        single {
            IpressoContactDao(androidApplication())
        }

        single {
            IpressoConfigurationDao(androidApplication())
        }

        // Bound only as `DevLogger`; asking for `TimberDevLogger` directly would not resolve this
        // definition.
        single<DevLogger> {
            TimberDevLogger()
        }

        single {
            // The factory receives the three bookmark use cases once, at its own creation, and
            // keeps sharing those instances.
            WatchedBookmarkControllerFactory(
                get<PostWatchedBookmarkUseCase>(),
                get<GetBookmarkPlayTimeByIdUseCase>(),
                get<GetBookmarkMinTimeUseCase>()
            )
        }

        single<AppActivityManager> {
            // This one instance is shared by all three managers and by `ExternalLogoutManager`, so
            // they observe the same activity state.
            AppActivityManagerImpl(get<Application>())
        }

        // Eager creation also builds `ExternalLogoutExceptionHandler`, even though it is declared
        // further down; Koin resolves by type at creation time, not in declaration order.
        single(createdAtStart = true) {
            HttpSessionManager(
                get<AppActivityManager>(),
                get<TrackSignInStatusUseCase>(),
                get<TrackNetworkStateUseCase>(),
                get<HttpSessionKeeperUseCase>(),
                get<ExternalLogoutExceptionHandler>()
            )
        }

        // The explicit type argument equals the class itself, so this binds exactly as an untyped
        // `single` would.
        single<BookmarksRefreshManager>(createdAtStart = true) {
            BookmarksRefreshManager(
                get<AppActivityManager>(),
                get<TrackSignInStatusUseCase>(),
                get<TrackNetworkStateUseCase>(),
                get<UpdateBookmarksUseCase>()
            )
        }

        // Also eager, but unlike the two managers above it does not take the network state
        // tracker.
        single(createdAtStart = true) {
            SubscriberDetailRefreshManager(
                get<AppActivityManager>(),
                get<TrackSignInStatusUseCase>(),
                get<UpdateSubscriberDetailUseCase>()
            )
        }

        single<ExternalLogoutExceptionHandler> {
            // Bound to the handler interface, so `HttpSessionManager` above receives this
            // `ExternalLogoutManager`.
            ExternalLogoutManager(get<AppActivityManager>())
        }

        single<FreewheelClient> {
            FreewheelClientImpl(
                get<Context>(),
                get<GetFreewheelConfigurationUseCase>()
            )
        }

        single {
            // Built lazily, so nothing creates it until it is first requested.
            GemiusSdkClient(get<TrackGemiusInfoUseCase>())
        }

        single {
            PlayableProgrammeDelegate()
        }
    }

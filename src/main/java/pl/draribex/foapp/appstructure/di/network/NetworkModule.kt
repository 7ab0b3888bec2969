/*
 * Registers networking dependencies in a Koin module whose singletons are built eagerly at
 * startup: an HTTP disk cache, a cookie store persisted under a fixed name, and a cookie handler
 * backed by that store. A Moshi instance gets date adapters plus enum adapters that map
 * unrecognised values to NOT_KNOWN instead of failing. The session keeper's companion object is
 * also exposed for injection.
 */
package pl.draribex.foapp.appstructure.di.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.Date
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.draribex.foapp.apputils.datetime.LocalDateTimeAdapter
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.foapp.data.source.utils.PersistentCookieStore

val networkModule = module(createdAtStart = true) {
    // Cache capped at 10 * 1024 * 1024 = 10,485,760 bytes inside the app's cache directory.
    single { Cache(androidContext().cacheDir, 10 * 1024 * 1024) }
    single<CookieStore> { PersistentCookieStore(androidContext(), "ServiceCookies") }
    // get() resolves the CookieStore singleton above, so handler and store share the same
    // persisted cookies; ACCEPT_ALL keeps cookies from any host.
    single<CookieHandler> { CookieManager(get(), CookiePolicy.ACCEPT_ALL) }
    // factory builds a new Moshi on each injection, unlike the singletons here.
    factory {
        // withUnknownFallback turns a JSON string matching no enum constant into NOT_KNOWN, so a
        // new server value does not throw during parsing.
        Moshi
            .Builder()
            .add(ZonedDateTimeAdapter)
            .add(LocalDateTimeAdapter)
            .add(
                Date::class.java,
                Rfc3339DateJsonAdapter()
            )
            .add(
                SectionContentTypePojo::class.java,
                EnumJsonAdapter.create(SectionContentTypePojo::class.java).withUnknownFallback(
                    SectionContentTypePojo.NOT_KNOWN
                )
            )
            .add(
                MenuItemDisplayTypePojo::class.java,
                EnumJsonAdapter.create(MenuItemDisplayTypePojo::class.java).withUnknownFallback(
                    MenuItemDisplayTypePojo.NOT_KNOWN
                )
            )
            .add(
                IxdaDorItemTypePojo::class.java,
                EnumJsonAdapter.create(IxdaDorItemTypePojo::class.java).withUnknownFallback(
                    IxdaDorItemTypePojo.NOT_KNOWN
                )
            )
            .add(
                BookmarkTypePojo::class.java,
                EnumJsonAdapter.create(BookmarkTypePojo::class.java).withUnknownFallback(
                    BookmarkTypePojo.NOT_KNOWN
                )
            )
            .add(
                SectionLayoutPojo::class.java,
                EnumJsonAdapter.create(SectionLayoutPojo::class.java).withUnknownFallback(
                    SectionLayoutPojo.NOT_KNOWN
                )
            )
            .build()
    }
    // Binds the companion object itself, so callers request HttpSessionKeeperImpl.Companion.
    single<HttpSessionKeeperImpl.Companion> { HttpSessionKeeperImpl }
}

/*
 * Helpers shared by the domain tests. fake turns any interface into a java.lang.reflect.Proxy that
 * answers by method name, quietLogger is a DevLogger that ignores every logging call, and apiInfo
 * builds an ApiInfo whose only adjustable fields are the bookmark settings the tests vary.
 */
package pl.draribex.foapp.domain

import java.lang.reflect.Proxy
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
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

/**
 * An implementation of the interface T whose methods answer by name from answers; any other call
 * fails, so a test sees at once what it did not expect.
 */
inline fun <reified T : Any> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
    // If two answers share a name, toMap keeps the later one.
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = byName[method.name] ?: throw UnsupportedOperationException("${T::class.simpleName}.${method.name}")
        // args is null for methods with no parameters and becomes an empty list. Overloads sharing
        // a name share one answer. An answer of the wrong type, or null for a primitive return,
        // fails at the call.
        answer(args?.toList().orEmpty())
    } as T
}

/**
 * Only the five level methods answer, each returning null. Any other DevLogger call throws.
 */
val quietLogger: DevLogger = fake(
    "d" to { _ -> null }, "v" to { _ -> null }, "i" to { _ -> null }, "w" to { _ -> null }, "e" to { _ -> null }
)

/**
 * percentageWatched and bookmarkMinTime go into BookmarkInfo, and maxContinueWatchingAgeInHours
 * becomes the fourth PlatformSettings argument. Every other value is fixed.
 */
fun apiInfo(percentageWatched: Int = 90, bookmarkMinTime: Int = 30, maxContinueWatchingAgeInHours: Int = 24) = ApiInfo(
    ApiVersion(1, 0, "1.0"), 20, 5, "EN", listOf("EN"), BadgeInfo(7, 7), "", "", "", 0, "",
    BookmarkInfo(bookmarkMinTime, percentageWatched), true, FreeWheelInfo.NOT_PROVIDED,
    PlatformSettings(1_000, 5, 5, maxContinueWatchingAgeInHours, "", "", 16, 20),
    GemiusInfo("", "", "", ""), BannerAdConfig.AdSystem.NOT_DEFINED, IpressoConfigInfo("", ""), false, 13,
    ThumbnailerInfo(10), "", emptyList(), null, false, ReportingInfo("", "")
)

/*
 * Parses server JSON with the app's Moshi setup into the POJOs, then runs the domain converters on
 * them and checks the repairs and fallbacks they apply. For items, a scheme-less image URL gains
 * https, a badge colour gains a leading #, null actor names are dropped, and the app URL becomes a
 * Deeplink. A page keeps its meta and item order, and an episode's next episode borrows season and
 * serial from the current one. For ApiInfo, absent values become fallbacks such as -1,
 * NOT_PROVIDED or null.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import android.app.Application
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.apiinfo.ApiInfoDtoConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.PagedListResultConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod

/**
 * Server JSON through the Moshi adapters and the converters to the domain models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonToDomainTest {
    private val moshi = Moshi.Builder().add(ZonedDateTimeAdapter).build()

    /**
     * One VOD shared by both tests. It has a duration of 3600 with no threshold of its own, a mini
     * image URL with no scheme and an actor with a null name, so each fallback is exercised.
     */
    private val vodJson = """{"id":7,"type":"VOD","title":"Film","since":"2020-01-02T13:45:00Z",
        "images":{"16x9":[{"miniUrl":"//img.example/7_mini.jpg","mainUrl":"https://img.example/7.jpg"}]},
        "badge":{"id":3,"badgeTitle":"New","color":"ff0000"},"production":{"key":"studio"},
        "actors":[{"name":"A"},{"name":null}],"audioLanguages":[{"name":"lt"}],"duration":3600,
        "urlApp":"http://localhost/deeplink/watch/vod/film,7"}"""

    @Test
    fun itemJsonBecomesVod() {
        // The cast throws ClassCastException unless the "VOD" type maps to the Vod subclass.
        val vod = IxdaDorItemConverter.pojoToDomain(moshi.adapter(IxdaDorItemPojo::class.java).fromJson(vodJson)!!) as Vod
        assertEquals("Film", vod.title)
        assertEquals(2020, vod.since.year)
        // "//img.example/7_mini.jpg" has no scheme and comes out prefixed with https:.
        assertEquals("https://img.example/7_mini.jpg", vod.coverImageUri)
        assertEquals("https://img.example/7.jpg", vod.bigBgImageUri)
        // The server sends "ff0000" and the domain colour gains a leading #.
        assertEquals("#ff0000", vod.badge.colorHex)
        assertEquals("studio", vod.production?.key)
        // The actor whose name is null is dropped rather than kept as null, leaving only "A".
        assertEquals(listOf("A"), vod.actors)
        assertEquals(listOf("lt"), vod.audioLanguages)
        // No own threshold: watched one second before the end.
        assertEquals(3599, vod.bookmarkWatchedMinimumDuration)
        assertEquals(Deeplink.Watch(IxdaDorItem.Type.VOD, 7), vod.urlApp)
    }

    @Test
    fun pageJsonBecomesPagedResultAndEpisodeGetsItsNextEpisode() {
        val json = """{"meta":{"totalCount":40,"firstResult":20,"maxResults":2},"items":[$vodJson,
            {"id":8,"type":"EPISODE","title":"E1","episode":1,"season":{"id":5,"serial":{"id":4,"title":"Show"}},
             "nextEpisode":{"id":9,"episodeNumber":2,"title":"E2","duration":1200}}]}"""
        // The items array mixes the VOD above with an EPISODE. The converter picks Vod or Episode
        // from each item's type field, keeping the server order.
        val page = PagedListResultConverter.pojoToDomain(moshi.adapter(PagePojo::class.java).fromJson(json)!!)
        assertEquals(40, page.meta.totalCount)
        assertEquals(20, page.meta.firstResult)
        assertEquals(listOf(7, 8), page.items.map { it.id })
        // The next episode's own JSON carries only id, episode number, title and duration.
        val next = (page.items[1] as Episode).nextEpisode!!
        assertEquals(9, next.id)
        assertEquals("E2", next.title)
        // Fields the next episode does not send come from the current one.
        assertEquals(5, next.seasonId)
        assertEquals("Show", next.serialTitle)
        // Its own duration is 1200, and one second before the end gives 1199, the same rule as the
        // VOD's 3599.
        assertEquals(1199, next.bookmarkWatchedMinimumDuration)
    }

    @Test
    fun apiInfoJsonBecomesApiInfoWithFallbacks() {
        // The JSON leaves out the last-chance limit, FreeWheel and reporting info and go3Host, and
        // it sends tvodVerificationMethod as a string.
        val json = """{"defaultLanguage":"LT","languages":["LT","EN"],"badge":{"newDaysLimit":7},
            "badgeTimes":[{"badgeType":"last-chance","productType":"vod","hours":48}],
            "ipressoConfiguration":{"idCustomer":"cust","appId":"app"},"tvodVerificationMethod":"2"}"""
        val info = ApiInfoDtoConverter.pojoToDomain(moshi.adapter(ApiInfoPojo::class.java).fromJson(json)!!)
        assertEquals(listOf("LT", "EN"), info.languages)
        assertEquals(7L, info.badgeInfo.newDaysLimit)
        // The missing last-chance limit comes out as -1.
        assertEquals(-1L, info.badgeInfo.lastChanceDaysLimit)
        assertEquals(BadgeType.LAST_CHANCE, info.badgeTimes.single().badgeType)
        assertEquals(48, info.badgeTimes.single().hours)
        assertEquals("app", info.ipressoConfigInfo.appId)
        // The string "2" is read as the number 2.
        assertEquals(2, info.tvodVerificationMethod)
        assertEquals(FreeWheelInfo.NOT_PROVIDED, info.freeWheelInfo)
        // Without reporting info the iPresso URLs fall back to the ones for the default language.
        assertTrue(info.reportingInfo.url.startsWith("https://content-lt."))
        // An absent go3Host stays null rather than becoming an empty string.
        assertNull(info.go3Host)
    }
}

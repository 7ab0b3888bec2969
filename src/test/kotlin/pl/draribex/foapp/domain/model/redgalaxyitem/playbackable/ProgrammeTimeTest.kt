/*
 * Checks how a Programme's live and catch-up state follow a fixed server clock. The companion
 * starts Koin once for the class with a fake ServerTimeRepo that answers getServerTime with now's
 * epoch milliseconds and getServerZoneId with UTC, so every check reads the same instant. stopKoin
 * afterwards frees the global Koin context, which a later class cannot start again while it is
 * still running. Each test builds programmes around now and checks isLive, isCatchup and
 * defaultVideoType.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.fake
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.ProductBadge
import pl.draribex.foapp.domain.repo.ServerTimeRepo

/** Live and catch-up windows, read against the server time. */
class ProgrammeTimeTest {
    companion object {
        private val now: ZonedDateTime = ZonedDateTime.of(2024, 5, 1, 20, 0, 0, 0, ZoneOffset.UTC)

        @BeforeClass @JvmStatic
        fun startServerTime() {
            val serverTime = fake<ServerTimeRepo>(
                "getServerTime" to { _ -> now.toInstant().toEpochMilli() },
                "getServerZoneId" to { _ -> ZoneOffset.UTC }
            )
            startKoin { modules(module { single { serverTime } }) }
        }

        @AfterClass @JvmStatic
        fun stopServerTime() {
            stopKoin()
        }
    }

    /**
     * Builds a programme where only the times vary. catchupTill defaults to seven days after till,
     * so an ended programme is inside its catch-up window unless a test sets the field.
     */
    private fun programme(since: ZonedDateTime, till: ZonedDateTime, catchupTill: ZonedDateTime = till.plusDays(7)) = Programme(
        id = 1, type = IxdaDorItem.Type.OTT_PROGRAMME, title = "News", since = since, till = till, upsell = false,
        badge = ProductBadge.EMPTY, ottLiveId = 7, ottLiveTitle = "Channel", ottRecordingId = 3, dvbLiveId = 0,
        catchupTill = catchupTill, links = emptyList()
    )

    @Test
    fun aProgrammeOnAirIsLiveFromItsStartUntilItsEnd() {
        val onAir = programme(now, now.plusHours(1))
        assertTrue(onAir.isLive())
        assertFalse(onAir.isCatchup())
        assertEquals(VideoType.LIVE, onAir.defaultVideoType)
        // These are the bounds: a programme ending exactly at now is no longer live, and one
        // starting a minute after now is not live yet.
        assertFalse(programme(now.minusHours(1), now).isLive())
        assertFalse(programme(now.plusMinutes(1), now.plusHours(1)).isLive())
    }

    @Test
    fun anEndedProgrammeIsCatchupWhileItsWindowIsOpen() {
        val ended = programme(now.minusHours(2), now.minusHours(1))
        assertTrue(ended.isCatchup())
        assertEquals(VideoType.CATCHUP, ended.defaultVideoType)
        // Moving catchupTill to one minute before now closes the window for the same ended
        // programme.
        assertFalse(ended.copy(catchupTill = now.minusMinutes(1)).isCatchup())
    }
}

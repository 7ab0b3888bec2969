/*
 * Round-trips ISO-8601 UTC timestamps through the app's Moshi ZonedDateTime adapter, and checks
 * that text which is not a valid date reads as null instead of throwing.
 */
package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeAdapterTest {
    /**
     * The Moshi instance has only this adapter added, so fromJson and toJson go straight through
     * it.
     */
    private val adapter = Moshi.Builder().add(ZonedDateTimeAdapter).build().adapter(ZonedDateTime::class.java)

    @Test
    fun readsUtcInstantsAndWritesThemBack() {
        val parsed = adapter.fromJson("\"2011-12-03T10:15:30Z\"")!!
        assertEquals(2011, parsed.year)
        assertEquals(30, parsed.second)
        assertEquals("\"2011-12-03T10:15:30Z\"", adapter.toJson(parsed))
        // Fractions of a second miss the fast parser and go through the ISO fallback.
        assertEquals(123_000_000, adapter.fromJson("\"2011-12-03T10:15:30.123Z\"")!!.nano)
    }

    @Test
    fun readsUnparsableDatesAsNull() {
        // Month 13 is well-formed text but an impossible date. It yields null just as free text
        // does.
        assertNull(adapter.fromJson("\"2011-13-03T10:15:30Z\""))
        assertNull(adapter.fromJson("\"yesterday\""))
    }
}

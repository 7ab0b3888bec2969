/*
 * Estimates server time by keeping the last server timestamp together with the elapsed-realtime
 * reading taken when it arrived, then adding the time elapsed since then. Until the first update
 * it falls back to the device clock.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.os.SystemClock
import java.util.TimeZone
import org.threeten.bp.ZoneId
import timber.log.Timber

class ServerTimeDao {

    companion object {
        val TIME_ZONE_ID: ZoneId = ZoneId.of("Europe/Vilnius")
        /**
         * The offset in milliseconds of the fixed zone at the current instant. It is recomputed on
         * each update, so a daylight-saving change is picked up.
         */
        var timeZoneOffset = TimeZone.getTimeZone(TIME_ZONE_ID.id).getOffset(System.currentTimeMillis())
    }
    init {
        Timber.d("time zone offset= $timeZoneOffset")
    }

    private var serverTime: Long? = null
    private var updateTime: Long? = null

    fun updateServerTime(time: Long) {
        serverTime = time
        timeZoneOffset = TimeZone.getTimeZone(TIME_ZONE_ID.id).getOffset(System.currentTimeMillis())
        updateTime = SystemClock.elapsedRealtime()
    }

    fun currentTimeInMillis(): Long {
        return if (serverTime != null && updateTime != null) {
            // elapsedRealtime does not change when the device clock is set. For example, a server
            // time of 1000000 recorded at 500 and read at 2500 gives 1002000.
            serverTime!! + (SystemClock.elapsedRealtime() - updateTime!!)
        } else
            System.currentTimeMillis()
    }
}

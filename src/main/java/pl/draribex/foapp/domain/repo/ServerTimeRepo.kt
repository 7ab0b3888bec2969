/*
 * Gives the server time as a Long and the server's time zone.
 */
package pl.draribex.foapp.domain.repo

import org.threeten.bp.ZoneId

interface ServerTimeRepo {

    fun getServerTime(): Long

    fun getServerZoneId(): ZoneId
}

/*
 * Answers server time questions from ServerTimeDao: the current time in milliseconds and that
 * dao's fixed zone constant.
 */
package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.ZoneId

import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.domain.repo.ServerTimeRepo

class ServerTimeRepoImpl constructor(
    private val serverTimeDao: ServerTimeDao
) : ServerTimeRepo {

    override fun getServerTime(): Long {
        return serverTimeDao.currentTimeInMillis()
    }

    override fun getServerZoneId(): ZoneId {
        return ServerTimeDao.TIME_ZONE_ID
    }

}

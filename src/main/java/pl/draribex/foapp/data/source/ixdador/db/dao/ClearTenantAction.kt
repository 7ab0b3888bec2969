/*
 * Rx Action whose run posts an empty tenant uid through TenantDao.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.functions.Action

class ClearTenantAction(private val dao: TenantDao) : Action {
    override fun run() {
        dao.postTenantUid("")
    }
}

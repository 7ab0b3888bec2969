/*
 * Wraps CurrentProfileDao so a uid is posted only while none is set.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.functions.Action

class PostProfileUidAction(private val dao: CurrentProfileDao, private val uid: String) : Action {
    override fun run() {
        if (dao.profileUid.isBlank())
            dao.postProfileUid(uid)
    }
}

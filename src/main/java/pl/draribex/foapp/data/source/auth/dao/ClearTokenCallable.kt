/*
 * Clears the stored token by passing an empty string to TokenDao.setAuthToken, which updates both
 * the subject and the preferences.
 */
package pl.draribex.foapp.data.source.auth.dao

import java.util.concurrent.Callable

import timber.log.Timber

class ClearTokenCallable(private val dao: TokenDao) : Callable<Unit> {
    override fun call() {
        Timber.d("---- clear token")
        dao.setAuthToken("")
    }
}

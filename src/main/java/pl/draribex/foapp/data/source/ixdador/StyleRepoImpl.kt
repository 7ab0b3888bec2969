/*
 * Stores the forced kid mode flag in the dao's preferences and in its in-memory field, and mirrors
 * every set to a BehaviorSubject, so observers get the latest value on subscribe and each later
 * change.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.repo.StyleRepo

import timber.log.Timber

class StyleRepoImpl(
    private val styleDao: StyleDao
) : StyleRepo {

    /**
     * Seeded at construction by reading the preference, which also refreshes the dao's in-memory
     * flag.
     */
    private val forcedKidModeTracker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isForcedKidMode())

    /**
     * Every call rereads the preference, defaulting to false, and overwrites the dao's field with
     * it.
     */
    override fun isForcedKidMode(): Boolean {
        styleDao.isForcedKidMode = styleDao.prefs.getBoolean("forced kid mode", false)
        Timber.d("forced kid mode dao get: ${styleDao.isForcedKidMode}")
        return styleDao.isForcedKidMode
    }

    /**
     * The subject emits on every call, even when the value is unchanged; the preference is written
     * only when the value differs from the dao's field, and apply() saves it asynchronously.
     */
    override fun setForcedKidMode(isForcedKidMode: Boolean) {
        forcedKidModeTracker.onNext(isForcedKidMode)
        if (isForcedKidMode != styleDao.isForcedKidMode) {
            styleDao.prefs.edit().putBoolean("forced kid mode", isForcedKidMode).apply()
            styleDao.isForcedKidMode = isForcedKidMode
            Timber.d("forced kid mode dao set: ${isForcedKidMode}")
        }
    }

    override fun trackForceKidMode(): Observable<Boolean> {
        return forcedKidModeTracker
    }
}

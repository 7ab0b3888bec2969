/*
 * Keeps the current profile uid in memory, in the PreferencesManager shared preferences and in a
 * BehaviorSubject, so each new subscriber first gets the latest posted uid.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CurrentProfileDao(val ctx: Context) {

    val currentProfileUidSubject = BehaviorSubject.create<String>()

    var profileUid: String = ""
        get() {
            // A blank cached value is read from preferences again on every access, so a stored
            // empty uid never stays cached.
            if (field.isBlank()) {
                field = ctx.getSharedPreferences("PreferencesManager", Context.MODE_PRIVATE).getString("profileUid", "") ?: ""
            }
            return field
        }

    init {
        currentProfileUidSubject.onNext(profileUid)
    }

    fun postProfileUid(profileUid: String) {
        Timber.d("postProfileUid: $profileUid")
        currentProfileUidSubject.onNext(profileUid)
        ctx.getSharedPreferences("PreferencesManager", Context.MODE_PRIVATE).edit().putString("profileUid", profileUid).apply()
        this.profileUid = profileUid
    }

    /**
     * Posts the uid only while no uid is set in memory or in preferences.
     */
    fun postProfileUidIfNotSet(uid: String) = PostProfileUidAction(this, uid).run()
}

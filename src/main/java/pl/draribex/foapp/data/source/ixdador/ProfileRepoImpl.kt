/*
 * Keeps the selected profile and exposes profiles as reactive streams. The selection is a uid
 * stored through CurrentProfileDao by the clear, change and post methods. trackCurrentProfile
 * combines the dao's uid subject with the database profile list and resolves the uid to a Profile,
 * falling back to NOT_LOGGED_IN_PROFILE when nothing matches. The write methods return
 * Completables that do nothing until subscribed, except postProfileUidIfNotSet, which starts its
 * own write.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

import timber.log.Timber

class ProfileRepoImpl(
    private val currentProfileDao: CurrentProfileDao,
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : ProfileRepo {

    override fun clearCurrentProfile(): Completable {
        Timber.d("clearCurrentProfile()")
        // Clearing posts an empty uid, which matches no profile, so trackCurrentProfile falls back
        // to Profile.NOT_LOGGED_IN_PROFILE.
        return Completable.fromAction { currentProfileDao.postProfileUid("") }
    }

    /**
     * Compares with the stored uid when subscribed, not when called, and skips the write when it
     * already matches.
     */
    override fun changeSelectedProfileTo(uid: String): Completable {
        Timber.d("changeSelectedProfileTo ${uid}")
        return Completable.fromCallable {
            if (currentProfileDao.profileUid != uid) {
                currentProfileDao.postProfileUid(uid)
            }
        }
    }

    /**
     * Returns nothing, so the caller gets neither a completion nor an error signal for the write.
     */
    override fun postProfileUidIfNotSet(uid: String) {
        Completable.fromAction {
            currentProfileDao.postProfileUidIfNotSet(uid)
        }
            .fireAndForget()
    }

    /**
     * distinctUntilChanged works on the raw entity lists before conversion. A database error is
     * replaced by one empty list, after which the stream completes and the completion is logged.
     */
    override fun trackAllProfiles(): Observable<List<Profile>> {
        return ixdaDorDatabase.profileDao().trackAllProfiles()
            .distinctUntilChanged()
            // Converts profile entities to domain profiles
            .map { entityList -> ProfileConverter.entityListToDomainList(entityList) }
            .onErrorReturn { emptyList() }
            .doOnComplete { Timber.w("getAllProfiles doOnComplete") }
    }

    /**
     * combineLatest emits nothing until both the uid subject and the profile list have emitted
     * once. Unlike trackAllProfiles, database errors are not replaced here and reach the
     * subscriber. Repeated equal results are suppressed.
     */
    override fun trackCurrentProfile(): Observable<Profile> {
        val observable: Observable<String?> =
            Observable.fromPublisher(currentProfileDao.currentProfileUidSubject.toFlowable(BackpressureStrategy.LATEST))

        return Observable.combineLatest(
            observable,
            ixdaDorDatabase.profileDao().trackAllProfiles()
                .map { entityList -> ProfileConverter.entityListToDomainList(entityList) },
            BiFunction<String?, List<Profile>, Profile>
            { profileUid, profiles ->
                profiles.firstOrNull { profile -> profileUid == profile.uid }
                    ?: Profile.NOT_LOGGED_IN_PROFILE
            }
        )
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}

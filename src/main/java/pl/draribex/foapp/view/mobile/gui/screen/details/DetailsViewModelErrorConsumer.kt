/*
 * One class serves three callback interfaces, with classId choosing the body in each. As a
 * Consumer, id 0 posts a throwable to a captured SingleLiveEvent, and other ids store a
 * serializable value in a captured Bundle. As a function, id 0 runs a captured SQL statement on
 * the given database and then purges events with 16 or more attempts. Other ids build the
 * Completable that switches kid mode or profile for a captured use case.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import java.io.Serializable
import java.util.Objects

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCaseAction
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCaseZipper
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment

import timber.log.Timber

class DetailsViewModelErrorConsumer(
    @JvmField val captured: Any?,
    // selects which of the shared lambda bodies runs
    @JvmField val classId: Int
) : SQLiteEventStore.Function<Any?, Any?>, Function<Any?, Any?>, Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (classId) {
            0 -> (captured as SingleLiveEvent<Throwable>).postValue(o as Throwable)
            else -> {
                val bundle = captured as Bundle
                val serializable = o as Serializable
                val companion = OttPlaybackFragment.Companion
                Timber.Forest.d("Gemius player not null,  serialize it before saving the state")
                bundle.putSerializable("GEMIUS_PLAYER", serializable)
            }
        }
    }

    override fun apply(o: Any?): Any? {
        when (classId) {
            0 -> {
                val statement = captured as String
                val database = o as SQLiteDatabase
                database.compileStatement(statement).execute()
                // The captured statement runs first, so any rows it changes are still subject to
                // the num_attempts purge in the same call.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                // Returns null; only the side effects on the database matter.
                return null
            }
            else -> {
                val useCase = captured as SwitchForcingKidModeOrProfileUseCase
                val isKidsMode = o as Boolean
                val completable: Completable
                // When kids mode is on, the switch needs the current profile, the full profile
                // list and the live kids-mode flag together; otherwise the use case's
                // switchForcingKidMode Completable is returned directly.
                if (isKidsMode) {
                    val currentProfile: Observable<Profile> = useCase.getCurrentProfile.invoke()
                    val profiles: Observable<List<Profile>> = useCase.getProfileList.profileRepo.trackAllProfiles()
                    val trackedKidsMode: Observable<Boolean> = useCase.trackIsKidsMode.invoke()
                    val zipper = SwitchForcingKidModeOrProfileUseCaseZipper<Profile, List<Profile>, Boolean, Triple<Profile, List<Profile>, Boolean>>()
                    Objects.requireNonNull(currentProfile, "source1 is null")
                    Objects.requireNonNull(profiles, "source2 is null")
                    // zipArray combines the first emission of each of the three sources through
                    // the zipper, without delaying errors, and firstOrError keeps only that first
                    // combination, failing if any source completes without emitting.
                    val single = Observable.zipArray(Functions.toFunction(zipper), false, Flowable.bufferSize(),
                        currentProfile, profiles, trackedKidsMode).firstOrError()
                    val action = SwitchForcingKidModeOrProfileUseCaseAction(useCase)
                    // The resulting Completable subscribes to the zipped Single and then runs
                    // whatever Completable the action returns for that combined value.
                    completable = SingleFlatMapCompletable(single, action)
                } else {
                    completable = useCase.switchForcingKidMode.invoke()
                }
                return completable
            }
        }
    }
}

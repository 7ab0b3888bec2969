/*
 * Exposes its collaborators as public properties because
 * SwitchForcingKidModeOrProfileUseCaseAction reads them to choose the switch. The signed-in path
 * takes one snapshot of three tracking streams, hands the Triple to that action and completes when
 * the chosen Completable does; the signed-out path returns the forcing use case's Completable
 * directly.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase
import pl.draribex.foapp.domain.model.Profile

/**
 * Switches kids mode on or off: through the forced kid mode flag for a signed-out user, through
 * the profiles for a signed-in one (see SwitchForcingKidModeOrProfileUseCaseAction).
 */
class SwitchForcingKidModeOrProfileUseCase(
    val getSignInStatus: TrackSignInStatusUseCase,
    val getCurrentProfile: TrackCurrentProfileUseCase,
    val getProfileList: TrackProfileListUseCase,
    val trackIsKidsMode: TrackIsKidsModeUseCase,
    val switchForcingKidMode: SwitchForcingKidModeUseCase,
    val changeSelectedProfile: ChangeSelectedProfileUseCase,
    val logger: DevLogger
) {
    /**
     * The sign-in status decides the way: signed in, the first current profile, profile list and
     * kids mode flag decide the switch together; signed out, the forced kid mode flag flips.
     */
    fun forceKidsModeIfNot(isSignedIn: Boolean): Completable =
        if (isSignedIn) {
            // zip pairs the first emission of each stream, and firstOrError takes only that first
            // Triple, so later changes are ignored; if any stream completes empty, the result
            // fails with NoSuchElementException.
            Observable.zip(
                getCurrentProfile(),
                getProfileList(),
                trackIsKidsMode(),
                SwitchForcingKidModeOrProfileUseCaseZipper<Profile, List<Profile>, Boolean, Triple<Profile, List<Profile>, Boolean>>()
            ).firstOrError().flatMapCompletable(SwitchForcingKidModeOrProfileUseCaseAction(this))
        } else {
            switchForcingKidMode()
        }
}

/*
 * Runs as the flatMapCompletable step of SwitchForcingKidModeOrProfileUseCase, reaches every
 * collaborator through that use case, and returns a Completable without subscribing to it.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.Profile

/**
 * Switches kids mode of a signed-in user, given the current profile, the profile list and
 * whether kids mode is on. Entering it selects the first kid profile, or forces kid mode when there
 * is none; leaving it selects the first grown-up profile from a kid profile, or stops forcing kid
 * mode on a grown-up one.
 */
class SwitchForcingKidModeOrProfileUseCaseAction(
    private val useCase: SwitchForcingKidModeOrProfileUseCase
) : Function<Triple<Profile, List<Profile>, Boolean>, CompletableSource> {
    override fun apply(t: Triple<Profile, List<Profile>, Boolean>): CompletableSource {
        val (currentProfile, profiles, isKidsMode) = t
        useCase.logger.d(TAG, "switch kids mode: isKidsMode=$isKidsMode currentProfile.isKid=${currentProfile.isKid}")
        // Conditions are tried in order; e.g. kids mode off with profiles [adult, kid] selects the
        // kid's uid, and with no kid profile, forced kid mode is switched instead.
        return when {
            !isKidsMode -> profiles.firstOrNull { it.isKid }
                ?.let { useCase.changeSelectedProfile(it.uid) }
                ?: useCase.switchForcingKidMode()
            // On a kid profile when no grown-up profile exists, nothing changes and the
            // Completable just completes.
            currentProfile.isKid -> profiles.firstOrNull { !it.isKid }
                ?.let { useCase.changeSelectedProfile(it.uid) }
                ?: Completable.complete()
            else -> useCase.switchForcingKidMode()
        }
    }

    private companion object {
        const val TAG = "SwitchForcingKidModeOrProfileUseCase"
    }
}

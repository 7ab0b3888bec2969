/*
 * Combines the current profile's kid flag with the forced kid mode flag; combineLatest emits
 * nothing until both sources have emitted once, then recomputes the OR on each later emission from
 * either, even when the result repeats.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

class TrackIsKidsModeUseCase(
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo
) {
    /**
     * Kids mode is on while the current profile is a kid's or kid mode is forced; emits again
     * whenever either changes.
     */
    operator fun invoke(): Observable<Boolean> = Observable.combineLatest(
        profileRepo.trackCurrentProfile().map { it.isKid },
        styleRepo.trackForceKidMode(),
        BiFunction<Boolean, Boolean, Boolean> { isKidProfile, isForcedKidMode -> isKidProfile || isForcedKidMode }
    )
}

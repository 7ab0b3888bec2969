/*
 * Passes the profile repo's current-profile stream through unchanged, so the use case is called
 * like a function via invoke.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackCurrentProfileUseCase(
   val profileRepo: ProfileRepo
) {

	operator fun invoke(): Observable<Profile> {
		return profileRepo.trackCurrentProfile()
	}

}

package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackProfileListUseCase(
   val profileRepo: ProfileRepo
) {
	/**
	 * Emits the user's profiles, again each time they change.
	 */
	operator fun invoke(): Observable<List<Profile>> = profileRepo.trackAllProfiles()
}

/*
 * Returns the app config repository's allowLogout value, read again on each call.
 */
package pl.draribex.foapp.domain.interactor.ixdador.appconfig

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.AppConfigRepo

class GetLogoutPermissionUseCase @Inject constructor(private val appConfigRepo: AppConfigRepo) {
  operator fun invoke() = appConfigRepo.allowLogout
}

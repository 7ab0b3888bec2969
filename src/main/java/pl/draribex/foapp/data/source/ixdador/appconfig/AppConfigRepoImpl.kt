/*
 * Answers AppConfigRepo with constants, so logout is always allowed.
 */
package pl.draribex.foapp.data.source.ixdador.appconfig

import pl.draribex.foapp.domain.repo.AppConfigRepo

/**
 * Settings fixed for this build of the app.
 */
class AppConfigRepoImpl : AppConfigRepo {
    override val allowLogout: Boolean = true
}

package pl.draribex.foapp.domain.repo

/**
 * Settings of this build of the app.
 */
interface AppConfigRepo {
    /**
     * Whether the user may log out.
     */
    val allowLogout: Boolean
}

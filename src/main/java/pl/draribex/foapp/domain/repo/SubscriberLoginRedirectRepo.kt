package pl.draribex.foapp.domain.repo

import io.reactivex.Single

interface SubscriberLoginRedirectRepo {

    /**
     * Returns a login token for use in redirects.
     */
    fun getLoginToken(): Single<String>

    /**
     * Returns null when no redirect URI can be built for the path.
     */
    fun getMyAccountRedirectUri(path: String): String?
}

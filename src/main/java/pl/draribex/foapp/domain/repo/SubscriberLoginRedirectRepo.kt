package pl.draribex.foapp.domain.repo

import io.reactivex.Single

interface SubscriberLoginRedirectRepo {

    /**
     * Returns a login token for use in redirects.
     */
    fun getLoginToken(): Single<String>

    /**
     * The account page URI that signs in with the login token; null when none can be built.
     */
    fun getMyAccountRedirectUri(loginToken: String): String?
}

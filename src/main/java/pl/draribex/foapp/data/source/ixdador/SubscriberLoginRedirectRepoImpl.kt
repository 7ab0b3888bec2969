/*
 * Fetches a login token from the remote service on the IO scheduler. Each response goes through
 * HttpErrorHandlerLambda1.instance1 and is cast to String, and network errors are mapped by
 * mapNetworkExceptions. getMyAccountRedirectUri then needs that token together with the back
 * office base URL to build the account-page link.
 */
package pl.draribex.foapp.data.source.ixdador

import android.net.Uri
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.HttpErrorHandlerLambda1
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

/**
 * Signs the user in on the back office's account page with a one-off login token.
 */
class SubscriberLoginRedirectRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val ixdaDorRepo: IxdaDorRepo
) : SubscriberLoginRedirectRepo {

    /**
     * A missing token becomes "".
     */
    override fun getLoginToken(): Single<String> =
        ixdaDorRemoteService.getLoginToken()
            .subscribeOn(Schedulers.io())
            .map { HttpErrorHandlerLambda1.instance1.apply(it) as String }
            .mapNetworkExceptions()

    /**
     * Returns null when the base URL or the token is blank. For example, a base ending in /app
     * with token abc gives .../app/my-account?token=abc, and the token is query-encoded by the Uri
     * builder.
     */
    override fun getMyAccountRedirectUri(loginToken: String): String? =
        ixdaDorRepo.backOfficeBaseUrl
            .takeIf { it.isNotBlank() && loginToken.isNotBlank() }
            ?.let {
                Uri.parse(it).buildUpon()
                    .appendPath("my-account")
                    .appendQueryParameter("token", loginToken)
                    .build()
                    .toString()
            }
}

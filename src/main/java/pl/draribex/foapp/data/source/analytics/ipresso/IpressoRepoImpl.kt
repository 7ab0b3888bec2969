/*
 * Gives the analytics layer its customer id, push token and endpoints, all read from and written
 * to IpressoConfigurationDao rather than held here. updateIpressoConfiguration copies ids and
 * slash-terminated URLs from ApiInfo when its Completable is subscribed, and getEndpoint then
 * picks one URL per action, throwing rather than returning a blank one.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromAction
import pl.draribex.foapp.apputils.extension.addEndSlashToBaseUrl
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.analytics.IpressoAction
import timber.log.Timber

class IpressoRepoImpl(
    private val ipressoConfigurationDao: IpressoConfigurationDao
) : IpressoLocalSource {


    override val customerId: String
        get() = ipressoConfigurationDao._customerId

    /**
     * Maps the action to its stored URL; a null or blank URL throws IllegalStateException, so
     * callers get either a non-blank string or an exception.
     */
    override fun getEndpoint(ipressoAction: IpressoAction): String =
        when (ipressoAction) {
            IpressoAction.REPORTS -> ipressoConfigurationDao._reportingUrl
            IpressoAction.AUTHORIZATION -> ipressoConfigurationDao._authorizationUrl
        }.takeIf { it.isNullOrBlank().not() } ?: throw IllegalStateException("url api is empty")

    override var pushToken: String
        get() = ipressoConfigurationDao._pushToken
        set(token) {
            Timber.d("setPushToken")
            ipressoConfigurationDao._pushToken = token
        }

    override fun updateIpressoConfiguration(apiInfo: ApiInfo): Completable =
        CompletableFromAction {
            ipressoConfigurationDao.run {
                _applicationId = apiInfo.ipressoConfigInfo.appId
                _customerId = apiInfo.ipressoConfigInfo.idCustomer
                // Both URLs go through addEndSlashToBaseUrl before they are stored, so getEndpoint
                // later returns that form.
                _reportingUrl = apiInfo.reportingInfo.url.addEndSlashToBaseUrl()
                _authorizationUrl = apiInfo.reportingInfo.authorizationUrl.addEndSlashToBaseUrl()
            }
        }

    /**
     * The credentials (application and customer ids, endpoints) come with the api info through
     * updateIpressoConfiguration and are read from preferences when used; nothing else is held.
     */
    override fun refreshIpressoSessionCredentials() {
        Timber.d("refreshIpressoSessionCredentials: appId and customerId are taken from the stored api info")
    }
}

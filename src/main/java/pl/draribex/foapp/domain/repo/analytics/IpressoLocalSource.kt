package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

/**
 * Local configuration and identifiers for Ipresso; customerId and pushToken are "" until set.
 */
interface IpressoLocalSource {

    fun updateIpressoConfiguration(value: ApiInfo): Completable

    val customerId: String

    var pushToken: String

    fun getEndpoint(action: IpressoAction): String

    /**
     * Renews the credentials of the Ipresso session.
     */
    fun refreshIpressoSessionCredentials()
}

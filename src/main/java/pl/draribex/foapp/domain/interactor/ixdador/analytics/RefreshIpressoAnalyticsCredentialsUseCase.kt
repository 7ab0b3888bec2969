/*
 * Tells the Ipresso local source to refresh its session credentials; it takes no input and returns
 * nothing.
 */
package pl.draribex.foapp.domain.interactor.ixdador.analytics

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

class RefreshIpressoAnalyticsCredentialsUseCase @Inject constructor(
  private val ipressoLocalSource: IpressoLocalSource
) {

  operator fun invoke() {
    ipressoLocalSource.refreshIpressoSessionCredentials()
  }
}

/*
 * Declares consent lookups: whether an SDK id is allowed arrives as an Observable stream of
 * Booleans, while purpose permission, the GDPR consent string and the banner decision are read
 * synchronously.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Observable

import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId

interface OneTrustRepo {
    fun trackIsSkdIdAllowed(type: OneTrustSdkId): Observable<Boolean>
    fun isPurposeAllowed(type: OneTrustPurpose): Boolean
    fun getGdprConsent(): String
    fun shouldShowBanner(): Boolean
}

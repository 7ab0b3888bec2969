/*
 * Defines two action constants, REPORTS and AUTHORIZATION, carrying no data.
 */
package pl.draribex.foapp.domain.utils.analytics

enum class IpressoAction {
    REPORTS, AUTHORIZATION
}

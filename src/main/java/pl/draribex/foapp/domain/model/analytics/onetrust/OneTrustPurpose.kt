/*
 * Enumerates four purpose constants with no associated data or behavior.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

enum class OneTrustPurpose {
    IAB2V2_1,
    IAB2V2_7,
    IAB2V2_8,
    IAB2V2_9
}

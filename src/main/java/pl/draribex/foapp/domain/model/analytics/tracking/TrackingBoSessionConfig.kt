/*
 * Immutable settings for one tracking session; subscriberId, productId and customData may be null.
 */
package pl.draribex.foapp.domain.model.analytics.tracking

data class TrackingBoSessionConfig(
    val trackingServerUrl: String,
    val sessionId: String,
    val customerId: Int,
    val subscriberId: Int?,
    val productId: Int?,
    val customData: CustomData?
) {
    data class CustomData(
        val productType: String?
    )
}

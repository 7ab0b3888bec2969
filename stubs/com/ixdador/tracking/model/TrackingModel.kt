// Stand-in for the maker's tracking library (com.ixdador.tracking.model, not on Maven Central): the
// configuration of one tracking session and of the content it tracks.
package com.ixdador.tracking.model

data class TrackingSessionConfig(
    val url: String,
    val customerId: Int,
    val appVersion: String,
    val sessionId: String,
    val subscriberId: String?,
    val subscriberProfileId: String?,
    val contentData: TrackingContentData,
)

data class TrackingContentData(
    val productId: Int,
    val productType: String,
    val productTitle: String,
    val durationSec: Int,
    val sourceType: String,
    val sourceUrl: String,
)

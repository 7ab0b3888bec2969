/*
 * Pairs an ad event type with its parameters, which may be null.
 */
package pl.draribex.ixdador.freewheel.analytics

data class AdEventData(
    val eventType: EventAdType,
    val adParams: AdParams?,
)

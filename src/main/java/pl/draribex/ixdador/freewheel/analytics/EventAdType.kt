/*
 * Kinds of ad action carried in AdEventData: start, click and complete.
 */
package pl.draribex.ixdador.freewheel.analytics

enum class EventAdType {
    START,
    CLICK,
    COMPLETE,
}

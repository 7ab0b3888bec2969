/*
 * Receives notifications of ad events, each described by an EventAdType.
 */
package pl.draribex.ixdador.freewheel

import pl.draribex.ixdador.freewheel.analytics.EventAdType

interface AdStateListener {
    /**
     * Notify about event.
     */
    fun notifyAboutAdEvent(type: EventAdType)
}

/*
 * Callbacks that receive ad actions, buffering start and end timestamps, and ad errors with their
 * parameters.
 */
package pl.draribex.ixdador.freewheel.analytics

interface AdAnalyticListener {
    fun notifyAboutAdAction(eventData: AdEventData)

    fun onBufferingStarted(timestamp: Long)
    fun onBufferingEnded(timestamp: Long, adParams: AdParams)
    fun onErrorOccurred(adParams: AdParams)
}

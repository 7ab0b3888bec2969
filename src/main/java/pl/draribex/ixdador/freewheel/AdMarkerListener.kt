package pl.draribex.ixdador.freewheel

/**
 * Interface for notification of chronological markers for ads.
 */
fun interface AdMarkerListener {
    /**
     * Called when the ad markers change.
     */
    fun onAdMarkerChanged(adMarkerDurationsMs: LongArray, adGroupMarkerFlags: BooleanArray)
}

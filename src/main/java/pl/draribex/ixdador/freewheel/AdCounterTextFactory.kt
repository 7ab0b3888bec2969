/*
 * As a fun interface, any lambda (Int, Int, Int) -> String implements it.
 */
package pl.draribex.ixdador.freewheel

/**
 * Makes the text of the ad counter shown over a playing linear ad.
 */
fun interface AdCounterTextFactory {
    fun getAdCounterText(currentlyPlaying: Int, allInSlot: Int, secondsLeft: Int): String
}

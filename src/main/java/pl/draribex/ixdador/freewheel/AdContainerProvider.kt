/*
 * Supplies the frame layout for showing ads, or null when none is available.
 */
package pl.draribex.ixdador.freewheel

import android.widget.FrameLayout

interface AdContainerProvider {
    val adContainer: FrameLayout?
}

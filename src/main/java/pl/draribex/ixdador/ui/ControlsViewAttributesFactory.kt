package pl.draribex.ixdador.ui

import android.content.Context

/**
 * Holds a Context from which ControlsViewAttributes can be built; it exposes no members yet.
 */
class ControlsViewAttributesFactory(
    private val context: Context,
) {
}

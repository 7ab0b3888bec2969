package pl.draribex.ixdador.ui

import android.content.Context

/**
 * Holds the Context whose theme the controls read their attributes from.
 */
class ControlsViewAttributesFactory(
    val context: Context,
) {
}

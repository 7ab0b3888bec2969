package pl.draribex.ixdador.freewheel

interface PlayerControlDelegate {
    /**
     * Called when the main content needs to be paused and ads shown.
     */
    fun requestContentPause(restart: Boolean)

    /**
     * Called when the main content needs to be played again.
     */
    fun requestContentResume()

    /**
     * Called when the main content needs to be started.
     */
    fun requestContentStart()
}

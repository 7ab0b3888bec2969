package pl.draribex.ixdador.freewheel

fun interface LoadingStateListener {
    /**
     * The parameter is named paused but reports the loading state.
     */
    fun isLoading(paused: Boolean)
}

/*
 * Contract for keeping an HTTP session alive between start and stop.
 */
package pl.draribex.foapp.domain.interactor.manager

interface HttpSessionKeeper {
    fun start(onError: (Throwable) -> Unit)
    fun stop()
}

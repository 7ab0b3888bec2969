package pl.draribex.foapp.apputils.livedata

/**
 * Signals the event from any thread; observers get it once on the main thread.
 */
fun SingleLiveEvent<Unit>.postEvent() = postValue(Unit)

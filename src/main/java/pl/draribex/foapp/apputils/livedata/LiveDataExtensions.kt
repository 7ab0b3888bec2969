package pl.draribex.foapp.apputils.livedata

// Sends one event to the observers.
fun SingleLiveEvent<Unit>.postEvent() = postValue(Unit)

package pl.draribex.foapp.domain.model.ad.freewheel

interface FreewheelClient {

    /**
     * Typed as Any, so callers must cast to the concrete ad manager type themselves.
     */
    val adManager: Any

    val requestConfigFactory: FreewheelRequestConfigFactory
}

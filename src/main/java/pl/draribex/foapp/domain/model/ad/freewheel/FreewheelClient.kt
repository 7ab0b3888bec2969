package pl.draribex.foapp.domain.model.ad.freewheel

import tv.freewheel.ad.interfaces.IAdManager

interface FreewheelClient {

    /**
     * Null when no FreeWheel configuration is provided.
     */
    val adManager: IAdManager?

    val requestConfigFactory: FreewheelRequestConfigFactory
}

/*
 * Turns ad context into a request configuration typed as Any, so callers must cast.
 */
package pl.draribex.foapp.domain.model.ad.freewheel

import pl.draribex.foapp.domain.model.ad.AdContextData

interface FreewheelRequestConfigFactory {

    fun create(adContextData: AdContextData): Any
}

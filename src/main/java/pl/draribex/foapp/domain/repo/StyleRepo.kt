/*
 * Reads, sets and observes a boolean forced kid mode flag.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface StyleRepo {

    fun isForcedKidMode(): Boolean

    fun setForcedKidMode(forcedKidMode:Boolean)

    fun trackForceKidMode():Observable<Boolean>
}

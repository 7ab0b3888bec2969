/*
 * R is cast without a runtime check, so a wrong R surfaces only later, as a ClassCastException
 * where the result is used.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.functions.Function3

/**
 * Zips the current profile, the profile list and the kids mode flag into one Triple; R must be
 * that Triple.
 */
class SwitchForcingKidModeOrProfileUseCaseZipper<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): R & Any = Triple(t1, t2, t3) as (R & Any)
}

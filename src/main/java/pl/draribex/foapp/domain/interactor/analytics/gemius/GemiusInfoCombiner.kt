package pl.draribex.foapp.domain.interactor.analytics.gemius

import io.reactivex.functions.BiFunction

import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo

internal class GemiusInfoCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    /**
     * Casts are unchecked: t1 must be GemiusInfo and t2 Boolean, else ClassCastException. True
     * blanks emitterHost.
     */
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any {
        val gemiusInfo = t1 as GemiusInfo
        val isUserValid = t2 as Boolean
        return (if (isUserValid) gemiusInfo.copy(emitterHost = "") else gemiusInfo) as (R & Any)
    }
}

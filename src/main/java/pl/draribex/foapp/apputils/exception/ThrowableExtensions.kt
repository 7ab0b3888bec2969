/*
 * Two recursive walks over the cause chain. isCausedBy looks for an instance of the class in this
 * throwable, its causes and its suppressed exceptions. setRootCause walks to the last cause and
 * attaches the new throwable there.
 */
package pl.draribex.foapp.apputils.exception

import kotlin.reflect.KClass

fun Throwable.isCausedBy(kc: KClass<out Any>): Boolean {
    return kc.java.isInstance(this)
            || cause?.isCausedBy(kc) == true
            || suppressed.any { it.isCausedBy(kc) }
}

tailrec fun Throwable.setRootCause(t: Throwable?) {
    if (this == t) return
    when (val cause = cause) {
        // If initCause throws, for example because the cause was already set to null, the failure
        // is swallowed.
        null -> runCatching { initCause(t) }
        else -> cause.setRootCause(t)
    }
}

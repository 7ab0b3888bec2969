/*
 * Wraps Timber.Forest.e(Throwable) as a Function1, so an error callback logs the throwable through
 * Timber; the receiver must be Timber.Forest.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

class SetVisibilityErrorLogger(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    Timber.Forest::class.java,
    "e",
    "e(Ljava/lang/Throwable;)V",
    0
), Function1<Throwable, Unit> {
    /**
     * A receiver other than Timber.Forest throws ClassCastException here instead of logging.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as Timber.Forest).e(p1)
    }
}

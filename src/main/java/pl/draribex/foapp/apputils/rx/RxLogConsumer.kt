/*
 * Puts two logging consumers behind one classId switch: 0 writes captured as a debug message and
 * ignores the emitted value, and any other id logs the emitted Throwable at error level through
 * captured.
 */
package pl.draribex.foapp.apputils.rx

import io.reactivex.functions.Consumer
import timber.log.Timber

class RxLogConsumer(val captured: Any?, val classId: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        var name = captured
        when (classId) {
            0 -> {
                body1(captured as String?, value)
            }
            else -> {
                body2((name as Timber.Forest), value as Throwable)
            }
        }

        return
    }

    private fun body1(captured: String?, it: Any?) {
        captured?.let {
            Timber.d(captured)
        }
    }

    private fun body2(captured: Timber.Forest, t: Throwable) {
        captured.e(t)
    }
}

/*
 * Consumer whose classId picks one of two bodies: id 0 writes the emitted Boolean into a captured
 * ObservableBoolean, and any other id treats the input as a session response for a captured
 * HttpSessionKeeperImpl, resetting its retry counter, storing the server time and scheduling the
 * next heartbeat.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.databinding.ObservableBoolean

import io.reactivex.functions.Consumer

import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo

import timber.log.Timber

class DetailsViewModelBooleanConsumer(
    @JvmField val captured: Any?,
    // selects which of the shared lambda bodies runs
    @JvmField val classId: Int
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (classId) {
            0 -> (captured as ObservableBoolean).set(o as Boolean)
            else -> {
                val impl = captured as HttpSessionKeeperImpl
                val pojo = o as HttpSessionPojo
                Timber.Forest.d("updateSessionSuccess ${pojo.till}")
                impl.retryAttempt = 0
                val now = pojo.now
                if (now != null) {
                    val serverTime = now.toLong()
                    impl.serverTimeDao.updateServerTime(serverTime)
                }
                val till = pojo.till
                if (till != null) {
                    // The delay is half the time left until till, e.g. till 100000 against a
                    // current time of 40000 gives 30000; a till already passed gives a negative
                    // delay.
                    impl.scheduleNextHeartbeat((till.toLong() - impl.serverTimeDao.currentTimeInMillis()) / 2, false)
                }
            }
        }
    }
}

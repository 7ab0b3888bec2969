/*
 * Casts each value to Long, which throws for any other type, logs it as the refresh counter, then
 * starts the manager's update use case through fireAndForget.
 */
package pl.draribex.foapp.view.mobile.managers

import io.reactivex.functions.Consumer
import pl.draribex.foapp.apputils.rx.fireAndForget
import timber.log.Timber

class CyclicRefreshConsumer(val manager: SubscriberDetailRefreshManager) : Consumer<Any> {
    override fun accept(it: Any) {
        val index = it as Long
        Timber.d("Subscriber detail cyclic refresh ($index)")
        manager.updateSubscriberDetailUseCase().fireAndForget()
    }
}

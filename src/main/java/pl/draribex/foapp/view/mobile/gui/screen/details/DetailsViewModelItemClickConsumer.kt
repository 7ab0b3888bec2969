/*
 * Consumer whose classId picks the target: id 0 forwards an emitted IxdaDorItem to the captured
 * DetailsViewModel's itemClickEvent, and other ids post an emitted list to a captured
 * MutableLiveData. postValue lets both paths be called from background threads.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.lifecycle.MutableLiveData

import io.reactivex.functions.Consumer

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

class DetailsViewModelItemClickConsumer(
    @JvmField val captured: Any?,
    // selects which of the shared lambda bodies runs
    @JvmField val classId: Int
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                val model = captured as DetailsViewModel
                val item = o as IxdaDorItem
                model.itemClickEvent.postValue(item)
            }
            else -> (captured as MutableLiveData<List<*>>).postValue(o as List<*>)
        }
    }
}

/*
 * Turns DetailsScreenFragment.onItemClick into a one-argument function over SectionItemUi, bound
 * to the fragment passed in as receiver.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

class ItemClickHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailsScreenFragment::class.java,
    "onItemClick", "onItemClick(Lpl/draribex/foapp/view/mobile/gui/model/item/SectionItemUi;)V", 0
), Function1<SectionItemUi, Unit> {
    /**
     * Casts the stored receiver on every call, so a receiver that is not a DetailsScreenFragment
     * fails here with ClassCastException.
     */
    override fun invoke(p1: SectionItemUi) {
        (this.receiver as DetailsScreenFragment).onItemClick(p1)
    }
}

/*
 * Presents the fragment's onViewAllClicked as a callback that takes a ShowMoreSectionItemUi, with
 * the fragment fixed as receiver at construction.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi

class ShowMoreClickHandler13(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailsScreenFragment::class.java,
    "onViewAllClicked",
    "onViewAllClicked(Lpl/draribex/foapp/view/mobile/gui/model/item/ShowMoreSectionItemUi;)V",
    0
), Function1<ShowMoreSectionItemUi, Unit> {
    /**
     * Forwards the item unchanged; the cast fails with ClassCastException if the receiver is not a
     * DetailsScreenFragment.
     */
    override fun invoke(p1: ShowMoreSectionItemUi) {
        (this.receiver as DetailsScreenFragment).onViewAllClicked(p1)
    }
}

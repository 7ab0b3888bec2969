/*
 * Wraps onSectionItemClicked of one DetailsScreenFragment as a Function1, so the fragment method
 * can serve where a SectionItemUi callback is expected.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

class SectionItemClickHandler14(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailsScreenFragment::class.java,
    "onSectionItemClicked", "onSectionItemClicked(Lpl/draribex/foapp/view/mobile/gui/model/item/SectionItemUi;)V", 0
), Function1<SectionItemUi, Unit> {
    /**
     * Passes the clicked item straight through; a receiver of the wrong type throws
     * ClassCastException at this cast.
     */
    override fun invoke(p1: SectionItemUi) {
        (this.receiver as DetailsScreenFragment).onSectionItemClicked(p1)
    }
}

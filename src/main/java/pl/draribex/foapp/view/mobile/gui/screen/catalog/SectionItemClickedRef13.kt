/*
 * Binds CatalogScreenFragment.onSectionItemClicked to one fragment as a function taking a
 * SectionItemUi, usable wherever a (SectionItemUi) -> Unit click callback is expected.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.FunctionReferenceImpl

import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

class SectionItemClickedRef13(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CatalogScreenFragment::class.java,
    /* name = */ "onSectionItemClicked",
    /* signature = */
    "onSectionItemClicked(Lpl/draribex/foapp/view/mobile/gui/model/item/SectionItemUi;)V",
    /* flags = */ 0,
), Function1<SectionItemUi, Unit> {
    /**
     * The receiver is cast back to the fragment on every click, so a receiver of another type
     * fails here with ClassCastException.
     */
    override fun invoke(p01: SectionItemUi) {
        (receiver as CatalogScreenFragment).onSectionItemClicked(p01)
    }
}

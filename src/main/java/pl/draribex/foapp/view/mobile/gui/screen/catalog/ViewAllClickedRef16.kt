/*
 * Turns a fragment's onViewAllClicked handler into a one-argument function that a section's
 * show-more entry can call with its ShowMoreSectionItemUi.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.FunctionReferenceImpl

import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi

/**
 * Arity 1 and the name and signature strings describe onViewAllClicked to Kotlin reflection and
 * must match its declared ShowMoreSectionItemUi parameter.
 */
class ViewAllClickedRef16(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CatalogScreenFragment::class.java,
    /* name = */ "onViewAllClicked",
    /* signature = */
    "onViewAllClicked(Lpl/draribex/foapp/view/mobile/gui/model/item/ShowMoreSectionItemUi;)V",
    /* flags = */ 0,
), Function1<ShowMoreSectionItemUi, Unit> {
    override fun invoke(p01: ShowMoreSectionItemUi) {
        (receiver as CatalogScreenFragment).onViewAllClicked(p01)
    }
}

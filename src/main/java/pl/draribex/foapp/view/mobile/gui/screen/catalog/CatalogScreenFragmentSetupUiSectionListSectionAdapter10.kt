/*
 * Exposes onViewAllClicked of a bound CatalogScreenFragment as a one-argument function taking a
 * show-more item. Invoke casts the receiver to the fragment, so binding another type throws
 * ClassCastException.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.FunctionReferenceImpl

import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi

class CatalogScreenFragmentSetupUiSectionListSectionAdapter10(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    CatalogScreenFragment::class.java,
    "onViewAllClicked",
    "onViewAllClicked(Lpl/draribex/foapp/view/mobile/gui/model/item/ShowMoreSectionItemUi;)V",
    0
), Function1<ShowMoreSectionItemUi, Unit> {

    override fun invoke(p0: ShowMoreSectionItemUi) {
        (receiver as CatalogScreenFragment).onViewAllClicked(p0)
    }
}

/*
 * Exposes onSectionItemClicked of a bound CatalogScreenFragment as a one-argument function. Invoke
 * casts the bound receiver back to the fragment, so any other receiver fails with
 * ClassCastException.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.FunctionReferenceImpl

import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

class CatalogScreenFragmentSetupUiSectionListSectionAdapter1(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    CatalogScreenFragment::class.java,
    "onSectionItemClicked",
    "onSectionItemClicked(Lpl/draribex/foapp/view/mobile/gui/model/item/SectionItemUi;)V",
    0
), Function1<SectionItemUi, Unit> {

    override fun invoke(p0: SectionItemUi) {
        (receiver as CatalogScreenFragment).onSectionItemClicked(p0)
    }
}

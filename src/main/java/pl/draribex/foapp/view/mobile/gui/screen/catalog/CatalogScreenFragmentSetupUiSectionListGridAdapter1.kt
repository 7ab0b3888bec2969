/*
 * Routes a tap on a generic media grid item to the catalog fragment's onSectionItemClicked, the
 * handler it shares with section episode items.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.Lambda

import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

class CatalogScreenFragmentSetupUiSectionListGridAdapter1(val fragment: CatalogScreenFragment) :
    Lambda<Unit>(1), Function1<GenericMediaItemUi, Unit> {

    override fun invoke(item: GenericMediaItemUi) {
        fragment.onSectionItemClicked(item)
    }
}

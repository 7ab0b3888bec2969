/*
 * Routes a tap on a section episode grid item to the catalog fragment's onSectionItemClicked, the
 * handler it shares with generic media items.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.Lambda

import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi

class CatalogScreenFragmentSetupUiSectionListGridAdapter2(val fragment: CatalogScreenFragment) :
    Lambda<Unit>(1), Function1<SectionEpisodeItemUi, Unit> {

    override fun invoke(item: SectionEpisodeItemUi) {
        fragment.onSectionItemClicked(item)
    }
}

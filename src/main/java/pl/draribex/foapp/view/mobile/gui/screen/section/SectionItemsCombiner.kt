/*
 * Fills the continue watching and favourite sections with the latest item lists and returns the
 * full section list that holds them.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

internal class SectionItemsCombiner(
    private val continueWatchingSection: SectionUi?,
    private val favouriteSection: SectionUi?,
    private val allSections: List<BaseSectionUi>
) : BiFunction<List<SectionItemUi>, List<SectionItemUi>, List<BaseSectionUi>> {

    override fun apply(
        continueWatchingSectionItems: List<SectionItemUi>,
        favSectionItems: List<SectionItemUi>
    ): List<BaseSectionUi> {
        // Sections are changed in place, so the returned list is the same instance on every call;
        // items for a null section are dropped.
        continueWatchingSection?.setItems(items = continueWatchingSectionItems)
        favouriteSection?.setItems(items = favSectionItems)

        return allSections
    }
}

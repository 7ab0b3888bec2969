/*
 * Joins two section lists into one new list, the first list's items followed by the second's; the
 * view model uses it to append the alphabet section after the fetched sections.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi

internal object ListConcatenator: BiFunction<
    List<EnumRenderableListItem<BaseSectionUi.RenderType>>,
    Iterable<EnumRenderableListItem<BaseSectionUi.RenderType>>,
    List<EnumRenderableListItem<BaseSectionUi.RenderType>>> {
    override fun apply(
        t1: List<EnumRenderableListItem<BaseSectionUi.RenderType>>,
        t2: Iterable<EnumRenderableListItem<BaseSectionUi.RenderType>>
    ): List<EnumRenderableListItem<BaseSectionUi.RenderType>> {
        // Neither input list is modified.
        return t1.plus(t2)
    }
}

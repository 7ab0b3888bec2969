/*
 * Orders season tabs by ascending season number for the seasons tab list.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

class SeasonNumberComparator: Comparator<SeasonTabItem> {
    override fun compare(a: SeasonTabItem, b: SeasonTabItem) = compareValues(a.number, b.number)

}

/*
 * Orders seasons by ascending number, so the first season sorts to the front.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season

class SortedSeasonsComparator : Comparator<Season> {

    override fun compare(o1: Season, o2: Season) : Int = compareValues(o1.number, o2.number)

}

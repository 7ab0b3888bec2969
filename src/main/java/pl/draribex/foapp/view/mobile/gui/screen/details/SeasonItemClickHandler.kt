/*
 * Exposes DetailsViewModel.onSeasonItemClick as a Function1 over Int and forwards each season
 * index to the view model given at construction.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class SeasonItemClickHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailsViewModel::class.java,
    "onSeasonItemClick", "onSeasonItemClick(I)V", 0
), Function1<Int, Unit> {
    override fun invoke(p1: Int) { (this.receiver as DetailsViewModel).onSeasonItemClick(p1) }
}

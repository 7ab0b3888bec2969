/*
 * Passes each view-all click on a show-more section item to the details fragment's
 * onViewAllClicked.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi

class ViewAllClickHandler(
	private val receiver: DetailsScreenFragment
): (ShowMoreSectionItemUi) -> Unit {

	override fun invoke(ui: ShowMoreSectionItemUi) {
		receiver.onViewAllClicked(ui)
	}
}

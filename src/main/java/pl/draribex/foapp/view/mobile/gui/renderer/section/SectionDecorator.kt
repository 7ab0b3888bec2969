/*
 * Decorator for sections: the first row sits one toolbar height down, and items are separated only
 * by the vertical gap.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

/**
 * Margins are read from resources each time a decorator is constructed.
 */
class SectionDecorator : ParametrizedItemDecorator(
    marginTopPx = ResProvider.getDimPixelSize(R.dimen.toolbarHeight),
    marginBottomPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    marginStartPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    marginEndPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    marginBetweenElementsVerticalPx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_vertical),
    marginBetweenElementsHorizontalPx = ResProvider.getDimPixelSize(R.dimen.no_margin)
)

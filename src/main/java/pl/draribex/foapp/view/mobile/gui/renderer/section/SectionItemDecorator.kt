/*
 * Decorator for items inside a section, with the activity horizontal margin at both sides and
 * vertical and horizontal gaps between items.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

/**
 * Top and bottom use no_margin, so only the sides and the gaps between items get space.
 */
class SectionItemDecorator : ParametrizedItemDecorator(
    marginTopPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    marginBottomPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    marginStartPx = ResProvider.getDimPixelSize(R.dimen.activity_horizontal_margin),
    marginEndPx = ResProvider.getDimPixelSize(R.dimen.activity_horizontal_margin),
    marginBetweenElementsVerticalPx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_vertical),
    marginBetweenElementsHorizontalPx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_horizontal)
)

/*
 * Binds a section header from a SectionUi: the section becomes the binding item, and the view-all
 * label is shown only when the section reports more data. In that case both the section name and
 * the view-all group send a ShowMoreSectionItemUi to the callback; otherwise their listeners are
 * cleared. The forward arrow then follows the label's final visibility and text.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import androidx.core.view.isVisible

import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.gui.binding.setTextIfNotEmpty
import pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding
import pl.draribex.foapp.view.mobile.gui.model.item.ShowMoreSectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

class CommonSectionBinderImpl {
    fun bindHeader(
        binding: SectionHeaderBinding,
        ui: SectionUi,
        onSectionClick: (ShowMoreSectionItemUi) -> Unit
    ) {
        binding.item = ui

        // Read once so that label visibility and click wiring agree for this bind.
        val hasMoreData = ui.hasMoreData()

        binding.viewAllText.isVisible = hasMoreData

        if (hasMoreData) {
            // The item is built when the click happens, from the bound section, and title is
            // converted to a String; the section name below builds an identical item.
            binding.viewAllGroup.clickWithThrottle {
                onSectionClick(
                    with(ui) {
                        ShowMoreSectionItemUi(
                            id = this.id,
                            title = this.title.toString(),
                            deeplink = this.deeplink,
                            viewAllLabel = this.viewAllLabel,
                            isCatalog = ui.isCatalog,
                            autoplay = ui.autoplay,
                        )
                    }
                )
            }

            binding.sectionName.clickWithThrottle {
                onSectionClick(
                    with(ui) {
                        ShowMoreSectionItemUi(
                            id = this.id,
                            title = this.title.toString(),
                            deeplink = this.deeplink,
                            viewAllLabel = this.viewAllLabel,
                            isCatalog = ui.isCatalog,
                            autoplay = ui.autoplay,
                        )
                    }
                )
            }
        } else {
            // Clearing is needed because header views are reused, so a section without more data
            // must not keep the previous section's click handlers.
            binding.viewAllGroup.setOnClickListener(null)
            binding.sectionName.setOnClickListener(null)
        }

        setTextIfNotEmpty(binding.viewAllText, ui.viewAllLabel)
        // The arrow appears only if the label is visible and has text after the call above; for
        // example, more data with an empty resulting label hides the arrow.
        binding.arrowForwardImageView.isVisible =
            binding.viewAllText.isVisible && binding.viewAllText.text.isNotEmpty()
    }
}

/*
 * Fills the site section template's device type and label placeholders.
 */
package pl.draribex.foapp.data.source.ad.freewheel

import timber.log.Timber

class FreewheelSiteSectionFactory(private val siteSectionTemplate: String) {

    fun create(deviceType: String, label: String): String {
        with(label) {
            // A blank label, such as "  ", is logged and replaced by main.
            return siteSectionTemplate.replace("\$devicetype\$", deviceType).replace("\$label\$", if (isBlank()) {
                Timber.e("Missing site section label for Freewheel. Will use fallback.")
                "main"
            } else this)
        }
    }
}

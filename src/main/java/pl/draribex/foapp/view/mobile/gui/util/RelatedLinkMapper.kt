/*
 * Converts domain related links to UI models, turning null fields into empty strings; a null list
 * yields an empty list.
 */
package pl.draribex.foapp.view.mobile.gui.util

import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi

object RelatedLinkMapper {

    @JvmStatic
    fun map(list: List<RelatedLink>?): List<RelatedLinkUi> =
        list?.map {
            val name = it.name ?: ""
            val description = it.description ?: ""
            val url = it.url?.let { link ->
                if (link.startsWith("//")) "https:$link" else link
            } ?: ""
            RelatedLinkUi(name, description, url)
        } ?: emptyList()
}

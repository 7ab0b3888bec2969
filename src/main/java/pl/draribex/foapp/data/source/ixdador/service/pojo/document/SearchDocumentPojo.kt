/*
 * Pairs two required section lists, keyed adult and kids in JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchDocumentPojo(
    val adult: List<SearchSectionPojo>,
    val kids: List<SearchSectionPojo>
)

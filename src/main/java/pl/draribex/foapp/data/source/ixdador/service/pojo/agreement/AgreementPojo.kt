/*
 * Models an agreement as JSON data for Moshi; every property is nullable and defaults to null, so
 * absent keys leave it null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementPojo(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val content: String? = null,
    val obligatory: Boolean? = null,
    val value: Boolean? = null,
    val agreement: AgreementDocumentPojo? = null
) {
    /**
     * Nested document object carried in the agreement field; it adds rank and has no value
     * property.
     */
    @JsonClass(generateAdapter = true)
    data class AgreementDocumentPojo(
        val id: Int? = null,
        val name: String? = null,
        val description: String? = null,
        val content: String? = null,
        val obligatory: Boolean? = null,
        val rank: Int? = null
    )
}

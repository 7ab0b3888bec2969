/*
 * Carries a required id and name; toString renders them as OneTrustSdkId(id, name).
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTrustSdkIdPojo(
    val id: String,
    val name: String
) {
    override fun toString(): String {
        return "OneTrustSdkId($id, $name)"
    }
}

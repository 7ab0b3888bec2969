/*
 * Configures a custom section; JSON keys equal property names, and keywords entries may be null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomSectionConfigPojo(
    val adSystem: String? = null,
    val spaceIdMobile: String? = null,
    val keywords: List<String?>? = null,
)

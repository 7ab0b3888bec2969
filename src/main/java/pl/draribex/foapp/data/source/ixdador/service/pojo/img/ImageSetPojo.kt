/*
 * Groups optional image lists under the JSON keys 16x9, 3x4 and 1x1; each list defaults to null
 * when its key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSetPojo(
    @Json(name = "16x9")
    val aspect16x9: List<ImagePojo>? = null,
    @Json(name = "3x4")
    val aspect3x4: List<ImagePojo>? = null,
    @Json(name = "1x1")
    val aspect1x1: List<ImagePojo>? = null
)

/*
 * Holds three optional JSON strings, each null when absent; the JSON member iv is stored in the
 * property dolor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoConfigPojo(
    @field:Json(name = "idCustomer")
    val idCustomer: String? = null,
    @field:Json(name = "appId")
    val appId: String? = null,
    @field:Json(name = "iv")
    val dolor: String? = null
)

/*
 * Carries a push token for a contact: the new token, an optional previous token, and identifying
 * fields, all of them required except oldToken.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoSetMobilePushToken(
    val token : String,
    val oldToken : String?,
    val tokenType : Int,
    val idCustomer : String,
    val system : String,
    val typeContact : Int,
    val idContact : String
)

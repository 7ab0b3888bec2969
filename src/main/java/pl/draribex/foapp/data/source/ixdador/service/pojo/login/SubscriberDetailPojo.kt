/*
 * Holds the subscriber details read from a login JSON response, including nested role and status
 * objects. Every field is optional and falls back to a default when its key is missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo

/**
 * Moshi serializes this class through SubscriberDetailPojoJsonAdapter. Because every constructor
 * parameter has a default, a JSON object with no keys still yields an instance with id 0 and all
 * other fields null.
 */
@JsonClass(generateAdapter = true)
data class SubscriberDetailPojo(
    val id: Int = 0,
    val token: String? = null,
    val firstName: String? = null,
    val email: String? = null,
    val roles: List<RolePojo>? = null,
    val profiles: List<ProfilePojo>? = null,
    val status: StatusPojo? = null,
    val lang: String? = null,
    val logoutUri: String? = null,
    val activeProfileId: Int? = null,
    val tenant: String? = null,
    val ipressoTenant: String? = null,
    val cardLastDigits: String? = null,
    val msisdn: String? = null,
    val crmPaymentSystem: String? = null,
    val dateOfBirth: ZonedDateTime? = null,
    val gender: GenderTypePojo? = null
) {
    @JsonClass(generateAdapter = true)
    data class RolePojo(val name: String? = null)

    @JsonClass(generateAdapter = true)
    data class StatusPojo(
        val missingAgreements: Boolean? = null,
        val suspended: Boolean? = null,
        val download: Boolean? = null,
        val catchupAvailable: Boolean? = null
    )
}

/*
 * Room table row holding a subscriber's account details, active profile id, roles and status
 * flags, keyed by id.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * Only logoutUri, userAge, dateOfBirth and gender may be null; every other field must be supplied
 * to build a row.
 */
@Entity(tableName = DBContract.USER_TABLE)
data class SubscriberDetailsEntity(
    @PrimaryKey
    val id: Int,
    val firstName: String,
    val email: String,

    val logoutUri: String?,
    val activeProfileId: Int,
    val cardLastDigits: String,
    val phone: String,
    val crmPaymentSystem: String,
    val tenant: String,
    val ipressoTenant: String,
    val roles: List<String>,
    val userAge: Int?,
    val dateOfBirth: ZonedDateTime?,
    val gender: GenderTypeEntity?,
    val statusMissingAgreements: Boolean,
    val statusSuspended: Boolean,
    val statusDownload: Boolean,
    val statusCatchupAvailable: Boolean
) {
    /**
     * Because gender is nullable, a missing value stays null rather than being mapped to OTHER.
     */
    enum class GenderTypeEntity {
        MALE, FEMALE, OTHER
    }
}

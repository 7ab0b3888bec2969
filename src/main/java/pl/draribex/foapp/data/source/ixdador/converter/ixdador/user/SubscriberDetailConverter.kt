/*
 * Builds the domain SubscriberDetail from either the stored database entity or the login response
 * payload. The two paths fill the same fields in different ways: entity fields are mostly copied
 * as they are, while payload nulls become "", false or an empty set. The payload path also
 * computes the age when it converts, whereas the entity path uses the age it has stored. Both
 * paths share toCrmPaymentSystem for the payment system.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.subscriber.GenderType

object SubscriberDetailConverter : Converter<SubscriberDetailsEntity, SubscriberDetailPojo, SubscriberDetail> {

    /**
     * Counts only whole years between the birth date and today's date on the device, so a birthday
     * still a day away yields the lower age. toLocalDate keeps the date in the value's own zone. A
     * null date gives null, and a future date gives a negative number.
     */
    fun calculateUserAge(dateOfBirth: ZonedDateTime?): Int? {
        return dateOfBirth
            ?.let { Period.between(it.toLocalDate(), LocalDate.now()) }
            ?.years
    }

    /**
     * Roles are stored as names. Names that match no Role constant are dropped without error, and
     * duplicates collapse into the set. loginUri is filled from the stored logoutUri.
     */
    override fun entityToDomain(entityModel: SubscriberDetailsEntity): SubscriberDetail = entityModel.run {
        SubscriberDetail(
            id = id,
            loginUri = logoutUri ?: "",
            email = email,
            cardLastDigits = cardLastDigits,
            phone = phone,
            crmPaymentSystem = crmPaymentSystem.toCrmPaymentSystem(),
            tenant = tenant,
            ipressoTenant = ipressoTenant,
            roles = roles
                .mapNotNull { roleName ->
                    SubscriberDetail.Role.values().firstOrNull { role -> role.name == roleName }
                }
                .toSet(),
            status = SubscriberDetail.Status(
                missingAgreements = statusMissingAgreements,
                suspended = statusSuspended,
                download = statusDownload,
                catchupAvailable = statusCatchupAvailable
            ),
            userAge = userAge,
            dateOfBirth = dateOfBirth,
            gender = gender?.let {
                // This when is an expression over the three entity constants, so adding a gender
                // constant stops compilation until it is mapped here.
                when(it) {
                    SubscriberDetailsEntity.GenderTypeEntity.FEMALE -> GenderType.FEMALE
                    SubscriberDetailsEntity.GenderTypeEntity.MALE -> GenderType.MALE
                    SubscriberDetailsEntity.GenderTypeEntity.OTHER -> GenderType.OTHER
                }
            }
        )
    }

    /**
     * Missing strings become "", missing status flags become false and missing roles become an
     * empty set. Roles are matched by the enum name of the payload role, and unknown roles are
     * dropped.
     */
    override fun pojoToDomain(pojoModel: SubscriberDetailPojo): SubscriberDetail = pojoModel.run {
        SubscriberDetail(
            id = id,
            loginUri = logoutUri ?: "",
            email = email ?: "",
            cardLastDigits = cardLastDigits ?: "",
            phone = msisdn ?: "",
            crmPaymentSystem = crmPaymentSystem.toCrmPaymentSystem(),
            tenant = tenant ?: "",
            ipressoTenant = ipressoTenant ?: "",
            roles = roles
                ?.mapNotNull { roleName ->
                    SubscriberDetail.Role.values().firstOrNull { role -> role.name == roleName.name }
                }
                ?.toSet()
                ?: emptySet(),
            status = SubscriberDetail.Status(
                missingAgreements = status?.missingAgreements ?: false,
                suspended = status?.suspended ?: false,
                download = status?.download ?: false,
                catchupAvailable = status?.catchupAvailable ?: false
            ),
            userAge = calculateUserAge(dateOfBirth = dateOfBirth),
            dateOfBirth = dateOfBirth,
            gender = gender?.let {
                // As in the entity path, this when must cover every payload gender constant, so
                // adding one forces a matching branch here.
                when(it) {
                    GenderTypePojo.FEMALE -> GenderType.FEMALE
                    GenderTypePojo.MALE -> GenderType.MALE
                    GenderTypePojo.OTHER -> GenderType.OTHER
                }
            }
        )
    }
}

/**
 * The payment system arrives as a numeric text; anything else gets the empty user's value.
 */
internal fun String?.toCrmPaymentSystem(): Int = this?.toIntOrNull() ?: SubscriberDetail.EMPTY_USER.crmPaymentSystem

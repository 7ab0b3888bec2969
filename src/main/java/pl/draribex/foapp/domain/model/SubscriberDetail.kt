/*
 * Holds a subscriber's account data, such as contact details, tenant identifiers, a set of roles
 * and a nested status of four flags. Both classes define equality, hashing and string output by
 * hand over every constructor property. Role membership is read once into boolean properties when
 * the object is built. Shared EMPTY_STATUS and EMPTY_USER instances give fixed default values that
 * callers can compare against with equals.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.subscriber.GenderType

class SubscriberDetail(
    val id: Int,
    val loginUri: String,
    val email: String,
    val phone: String,
    val cardLastDigits: String,
    val crmPaymentSystem: Int,
    val tenant: String,
    val ipressoTenant: String,
    val roles: Set<Role>,
    val status: Status,
    val userAge: Int?,
    val dateOfBirth: ZonedDateTime?,
    val gender: GenderType?
) {
    /**
     * Groups four account flags. Equality and hashing cover all four of them.
     */
    class Status(
        val missingAgreements: Boolean,
        val suspended: Boolean,
        val download: Boolean,
        val catchupAvailable: Boolean
    ) {
        companion object {
            /**
             * Sets every flag to false, so its hashCode is 0.
             */
            @JvmField
            val EMPTY_STATUS = Status(
                missingAgreements = false,
                suspended = false,
                download = false,
                catchupAvailable = false,
            )
        }

        override fun toString(): String {
            return "Status(missingAgreements=$missingAgreements, suspended=$suspended, download=$download, catchupAvailable=$catchupAvailable)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Status) return false

            if (missingAgreements != other.missingAgreements) return false
            if (suspended != other.suspended) return false
            if (download != other.download) return false
            if (catchupAvailable != other.catchupAvailable) return false

            return true
        }

        /**
         * Each flag adds 1 or 0 in a base-31 fold. With all four flags true, the result is
         * ((1·31+1)·31+1)·31+1 = 30784.
         */
        override fun hashCode(): Int {
            var result = if (missingAgreements) 1 else 0
            result = 31 * result + (if (suspended) 1 else 0)
            result = 31 * result + (if (download) 1 else 0)
            result = 31 * result + (if (catchupAvailable) 1 else 0)
            return result
        }
    }

    enum class Role {
        VIEWER,
        TESTER,
        DEMO,
        NO_ADS
    }

    /**
     * These flags are computed once, in the constructor, from the roles set. They are not part of
     * equals, hashCode or toString, but they follow from roles, which is.
     */
    val isTester = roles.contains(Role.TESTER)
    val isDemo = roles.contains(Role.DEMO)
    val isNoAds = roles.contains(Role.NO_ADS)

    /**
     * Prints every constructor property, including email, phone and cardLastDigits, but not the
     * derived role flags.
     */
    override fun toString(): String {
        return "SubscriberDetail(id=$id, loginUri=$loginUri, email=$email, phone=$phone, cardLastDigits=$cardLastDigits, crmPaymentSystem=$crmPaymentSystem, tenant=$tenant, ipressoTenant=$ipressoTenant, roles=$roles, status=$status, userAge=$userAge, dateOfBirth=$dateOfBirth, gender=$gender)"
    }

    /**
     * Two instances are equal only when all thirteen constructor properties match. Roles are
     * compared as sets, so their order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriberDetail) return false

        if (id != other.id) return false
        if (loginUri != other.loginUri) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (cardLastDigits != other.cardLastDigits) return false
        if (crmPaymentSystem != other.crmPaymentSystem) return false
        if (tenant != other.tenant) return false
        if (ipressoTenant != other.ipressoTenant) return false
        if (roles != other.roles) return false
        if (status != other.status) return false
        if (userAge != other.userAge) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (gender != other.gender) return false

        return true
    }

    /**
     * Folds every property that equals checks into the hash with a multiplier of 31, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + loginUri.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + cardLastDigits.hashCode()
        // The Int is added directly, because an Int's hashCode is its own value.
        result = 31 * result + crmPaymentSystem
        result = 31 * result + tenant.hashCode()
        result = 31 * result + ipressoTenant.hashCode()
        result = 31 * result + roles.hashCode()
        result = 31 * result + status.hashCode()
        // A null optional value adds 0, the same way as in SortOrder.
        result = 31 * result + (userAge?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * A fixed default instance with empty strings, no roles, EMPTY_STATUS and null age, birth
         * date and gender. Its role flags are therefore all false. Because equals compares every
         * field, only an object with these exact values matches it, including the id, loginUri and
         * crmPaymentSystem shown here.
         */
        @JvmField
        val EMPTY_USER = SubscriberDetail(
            id = -123,
            loginUri = "EMPTY_USER!@#",
            email = "",
            phone = "",
            cardLastDigits = "",
            crmPaymentSystem = 5,
            tenant = "",
            ipressoTenant = "",
            roles = emptySet(),
            status = Status.EMPTY_STATUS,
            userAge = null,
            dateOfBirth = null,
            gender = null
        )
    }
}

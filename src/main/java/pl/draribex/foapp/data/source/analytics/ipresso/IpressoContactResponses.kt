/*
 * Extension readers turn an iPresso contact response into domain values, each looking only at the
 * response's data field. getContactData fills a missing id or email with an empty string. Its
 * non-null assertion on the type holds because getContactType returns null only when data is null,
 * which the let has already excluded.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response.IpressoBaseResponse
import pl.draribex.foapp.domain.model.analytics.ContactData

/**
 * Readers of the contact an iPresso contact call answers with; null where the answer has no data.
 */
internal fun IpressoBaseResponse<IpressoContactData>.getContactData(): ContactData? =
    data?.let { ContactData(it.idContact.orEmpty(), getContactType()!!, it.email.orEmpty()) }

/**
 * Same lookup as getContactId.
 */
internal fun IpressoBaseResponse<IpressoContactData>.getAnonymousContactId(): String? = getContactId()

internal fun IpressoBaseResponse<IpressoContactData>.getContactId(): String? = data?.idContact

/**
 * A type id that matches no ContactData.Type counts as NONE.
 */
internal fun IpressoBaseResponse<IpressoContactData>.getContactType(): ContactData.Type? =
    data?.let { contact -> ContactData.Type.values().firstOrNull { it.id == contact.typeContact } ?: ContactData.Type.NONE }

/**
 * Never null: missing data or a missing email gives an empty string.
 */
internal fun IpressoBaseResponse<IpressoContactData>.getEmail(): String = data?.email.orEmpty()

/*
 * Converts agreement pojos into domain agreements one at a time. The nested agreement document
 * gets the same defaults, with its rank falling back to 0, and the document itself stays null when
 * the pojo has none.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.agreement

import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementDocument

/**
 * Missing texts become "", a missing flag false; whether the agreement was accepted stays null when
 * the server does not say.
 */
object AgreementResponseDtoConverter {

    fun listToDomainList(pojos: List<AgreementPojo>): List<Agreement> = pojos.map(::toDomain)

    fun toDomain(pojo: AgreementPojo): Agreement = Agreement(
        id = pojo.id ?: 0,
        name = pojo.name.orEmpty(),
        description = pojo.description.orEmpty(),
        content = pojo.content.orEmpty(),
        isObligatory = pojo.obligatory ?: false,
        isAccepted = pojo.value,
        agreementDocument = pojo.agreement?.run {
            // The arguments are positional: id, name, description, content, obligatory flag, rank.
            AgreementDocument(id ?: 0, name.orEmpty(), description.orEmpty(), content.orEmpty(), obligatory ?: false, rank ?: 0)
        }
    )
}

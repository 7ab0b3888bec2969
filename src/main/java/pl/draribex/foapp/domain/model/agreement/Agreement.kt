/*
 * Immutable agreement value with nullable acceptance state and an optional linked document;
 * equality compares all fields.
 */
package pl.draribex.foapp.domain.model.agreement

data class Agreement(
    val id: Int,
    val name: String,
    val description: String,
    val content: String,
    val isObligatory: Boolean,
    val isAccepted: Boolean?,
    val agreementDocument: AgreementDocument?,
)

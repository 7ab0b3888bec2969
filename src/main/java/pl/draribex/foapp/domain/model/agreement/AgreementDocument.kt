/*
 * Immutable document value holding text, obligatory flag and an integer rank for each entry.
 */
package pl.draribex.foapp.domain.model.agreement

data class AgreementDocument(
    val id: Int,
    val name: String,
    val description: String,
    val content: String,
    val isObligatory: Boolean,
    val rank: Int,
)

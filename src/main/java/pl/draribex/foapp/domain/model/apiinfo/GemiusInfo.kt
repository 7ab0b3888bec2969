/*
 * Immutable holder of two host names and two script identifiers, compared by value.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class GemiusInfo(
    val emitterHost: String,
    val hitCollectorHost: String,
    val scriptIdentifier: String,
    val scriptStreamIdentifier: String,
)

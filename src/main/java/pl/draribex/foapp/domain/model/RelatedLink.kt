/*
 * Holds a named link with its description as plain, unchecked strings.
 */
package pl.draribex.foapp.domain.model

data class RelatedLink(val name: String, val description: String, val url: String)

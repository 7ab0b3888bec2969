/*
 * Holds the API-ModifiedAt header name in lower case, exposed to Java as a plain static field.
 */
package pl.draribex.foapp.data.source.ixdador.helper

object HeaderHelper {
    @JvmField
    val API_MODIFIED_AT_HEADER_NAME = "API-ModifiedAt".lowercase()
}

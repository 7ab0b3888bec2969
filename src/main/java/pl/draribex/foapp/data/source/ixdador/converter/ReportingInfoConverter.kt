/*
 * Picks a fixed reporting API base URL from a language code, ignoring case, so "EE" and "ee"
 * match. "ee" and "et" give the same URL, and any other code throws IllegalArgumentException
 * instead of returning a default.
 */
package pl.draribex.foapp.data.source.ixdador.converter

internal object ReportingInfoConverter {
    fun ipressoUrlFallback(lang: String): String =
        when (lang.lowercase()) {
            "ee" -> "https://content-ee.streamapp.example/ipmobileapi/2/"
            "lt" -> "https://content-lt.streamapp.example/ipmobileapi/2/"
            "lv" -> "https://content-lv.streamapp.example/ipmobileapi/2/"
            "et" -> "https://content-ee.streamapp.example/ipmobileapi/2/"
            else -> throw IllegalArgumentException("not supported language: \"$lang\"")
        }
}

package pl.draribex.foapp.data.source.utils

import java.util.regex.Pattern

/**
 * Pattern matches an href whose value starts with a single slash, such as href="/about", but not
 * href="//host".
 */
internal object AboutResponseParser {
    private val MISSING_WEB_URL_PATTERN = Pattern.compile("(href=\")(/(?:[^/\"][^\"]*)?\")")

    private const val WEB_URL = "https://play.streaming.example"

    /**
     * Site-relative links get the web site's address, so they open outside the app.
     */
    fun parse(html: String): String = MISSING_WEB_URL_PATTERN.matcher(html).replaceAll("$1$WEB_URL$2")
}

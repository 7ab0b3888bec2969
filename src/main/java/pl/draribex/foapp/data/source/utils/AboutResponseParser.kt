package pl.draribex.foapp.data.source.utils

import java.util.regex.Pattern

/**
 * Pattern matches an href whose value starts with a single slash, such as href="/about", but not
 * href="//host".
 */
internal object AboutResponseParser {
    private val MISSING_WEB_URL_PATTERN = Pattern.compile("(href=\")(/[^/].*\")")
}

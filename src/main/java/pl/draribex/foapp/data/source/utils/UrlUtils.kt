package pl.draribex.foapp.data.source.utils

/**
 * Server URLs may come without a scheme ("//host/path" or "host/path"); these get "https".
 */
fun String.addHttpsSchemeIfNeeded(): String = when {
    isEmpty() || contains("://") -> this
    startsWith("//") -> "https:$this"
    else -> "https://$this"
}

package pl.draribex.foapp.apputils.extension

/**
 * Retrofit needs base URLs to end with "/"; one is added where it is missing.
 */
fun String.addEndSlashToBaseUrl(): String = if (endsWith("/")) this else "$this/"

/*
 * Mutable holder of a single autoLogin flag; data class equality compares only that flag.
 */
package pl.draribex.foapp.domain.model.analytics

data class LoginData (var autoLogin: Boolean)

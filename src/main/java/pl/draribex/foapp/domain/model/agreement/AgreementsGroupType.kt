/*
 * Lists four agreement group kinds; the ordinal order follows declaration, with SIGNUP first.
 */
package pl.draribex.foapp.domain.model.agreement

enum class AgreementsGroupType{
    SIGNUP,
    SETTINGS,
    PROVISIONING,
    LOGIN
}

/*
 * Screen kinds for view reports; each value equals its constant's name, so reported strings stay
 * fixed.
 */
package pl.draribex.foapp.domain.interactor.analytics

enum class ReportViewType(val value: String) {
    MY_ACCOUNT("MY_ACCOUNT"),
    SETTINGS("SETTINGS"),
    MAIN("MAIN"),
    CATEGORY("CATEGORY"),
    DETAIL("DETAIL"),
    FAVORITES("FAVORITES"),
    SEARCH("SEARCH"),
    WATCH("WATCH"),
    ONBOARDING("ONBOARDING")
}

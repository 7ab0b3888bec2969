/*
 * Badge kinds whose toString returns friendlyName, so LAST_CHANCE prints "last-chance".
 */
package pl.draribex.foapp.domain.model.apiinfo.badge

enum class BadgeType(
    val friendlyName: String
) {
    NEW("new"),
    LAST_CHANCE("last-chance"),
    NOT_KNOWN("not known");

    override fun toString(): String = friendlyName

    companion object
}

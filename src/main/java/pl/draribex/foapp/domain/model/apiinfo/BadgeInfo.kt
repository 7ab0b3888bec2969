/*
 * Holds two Long day limits, with no range checked on either.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class BadgeInfo(
    val newDaysLimit: Long,
    val lastChanceDaysLimit: Long
)

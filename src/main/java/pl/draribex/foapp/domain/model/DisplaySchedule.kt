/*
 * Describes a display window whose start and end may each be absent, with its type, tenant and
 * active flag.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime

data class DisplaySchedule (
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val type: String,
    val tenant: String,
    val active: Boolean
)

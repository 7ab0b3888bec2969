/*
 * Holds a list of integer prices; only prices is kept as a property, while the other constructor
 * arguments are accepted but not stored.
 */
package pl.draribex.foapp.domain.model.payment

import org.threeten.bp.ZonedDateTime

class PaymentSchedule(
    id: Long,
    startTime: ZonedDateTime,
    endTime: ZonedDateTime,
    duration: Int,
    name: String,
    active: Boolean,
    val prices: List<Int>,
)

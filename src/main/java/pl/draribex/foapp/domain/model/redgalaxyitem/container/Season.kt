/*
 * Describes a season as an IxdaDorItem, carrying its availability window, an optional payable
 * window, payment schedules and a login flag.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class Season(
        override val id: Int,
        override val title: String,
        val since: ZonedDateTime,
        val till: ZonedDateTime,
        val payableSince: ZonedDateTime?,
        val payableTill: ZonedDateTime?,
        val paymentSchedules: List<PaymentSchedule>,
        val loginRequired: Boolean,
        val number: Int,
        val displayNumber: String
) : IxdaDorItem {
    /**
     * Set in the class body rather than the constructor, so it is left out of the generated
     * equals, hashCode, toString and copy.
     */
    override val type: IxdaDorItem.Type =
            IxdaDorItem.Type.SEASON
}

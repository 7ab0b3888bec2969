/*
 * A purchasable bundle with an availability window, an optional payable window and payment
 * schedules.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class Bundle(
    override val id: Int,
    override val title: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    val payableSince: ZonedDateTime?,
    val payableTill: ZonedDateTime?,
    val paymentSchedules: List<PaymentSchedule>,
    val loginRequired: Boolean
) : IxdaDorItem {
    /**
     * type is declared in the body, so the generated equals, hashCode and copy ignore it.
     */
    override val type: IxdaDorItem.Type
        get() = IxdaDorItem.Type.BUNDLE
}

/*
 * Builds a Bundle domain object from the same raw item record that the banner mapping uses. It
 * reads only the id, title, display window, payment window, login flag and payment schedules.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Bundle
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps one IxdaDorItemPojo into a Bundle using the same id, title and date defaults as the
 * banner mapping.
 */
object BundleConverter : Converter<Nothing, IxdaDorItemPojo, Bundle> {

    /**
     * Unlike since and till, payableSince and payableTill are passed on unchanged and may be null.
     * Each payment schedule is mapped by paymentSchedulesPojoToDomain, and a missing list gives an
     * empty one.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) =
        Bundle(
            id =
                pojoModel.id ?: -123,
            title =
                pojoModel.title ?: "",
            since =
                pojoModel.since ?: ZonedDateTimeMIN,
            till =
                pojoModel.till ?: ZonedDateTimeMAX,
            payableSince =
                pojoModel.payableSince,
            payableTill =
                pojoModel.payableTill,
            loginRequired =
                pojoModel.loginRequired ?: false,
            paymentSchedules =
                pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList()
        )
}

package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo
import pl.draribex.foapp.domain.model.payment.PaymentSchedule

/**
 * Null fields fall back to 0, "", false or an empty list, and since and till pass through
 * unchanged. Prices keep only the map's values, so their keys are dropped.
 */
internal fun paymentSchedulesPojoToDomain(pojo: PaymentSchedulesPojo):
        PaymentSchedule=
    PaymentSchedule(
        id = pojo.id ?: 0,
        since = pojo.since,
        till = pojo.till,
        duration = pojo.duration ?: 0,
        type = pojo.type ?: "",
        active = pojo.active ?: false,
        prices = pojo.prices?.values?.toList() ?: emptyList()
    )

package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Null fields fall back to 0, "", false or an empty list, and a missing since or till leaves the
 * schedule open at that end. Prices keep only the map's values, so their keys are dropped.
 */
internal fun paymentSchedulesPojoToDomain(pojo: PaymentSchedulesPojo):
        PaymentSchedule=
    PaymentSchedule(
        id = pojo.id ?: 0,
        startTime = pojo.since ?: ZonedDateTimeMIN,
        endTime = pojo.till ?: ZonedDateTimeMAX,
        duration = pojo.duration ?: 0,
        name = pojo.type ?: "",
        active = pojo.active ?: false,
        prices = pojo.prices?.values?.toList() ?: emptyList()
    )

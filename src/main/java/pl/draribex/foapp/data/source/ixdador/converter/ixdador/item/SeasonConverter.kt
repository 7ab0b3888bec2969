package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps a IxdaDorItemPojo to a Season, filling every nullable field with a fixed fallback so the
 * domain object is always complete.
 */
object SeasonConverter : Converter<Nothing, IxdaDorItemPojo, Season> {
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Season {
        // Missing dates become ZonedDateTimeMIN and ZonedDateTimeMAX, so an undated season is open
        // at both ends, and a missing id becomes -1.
        return Season(
            id = pojoModel.id ?: -1,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: ZonedDateTimeMIN,
            till = pojoModel.till ?: ZonedDateTimeMAX,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            loginRequired = pojoModel.loginRequired ?: false,
            // The nested season's number takes precedence over the item's own one
            number = listOf(pojoModel.season?.seasonNumber, pojoModel.seasonNumber)
                .filterNotNull().firstOrNull() ?: 0,
            displayNumber = pojoModel.seasonDisplayNumber ?: ""
        )
    }
}

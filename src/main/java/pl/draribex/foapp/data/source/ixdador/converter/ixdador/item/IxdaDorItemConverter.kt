/*
 * Turns a raw catalogue item into its domain form by dispatching on the item's type to a per-type
 * converter. It also supplies a shared helper that builds display schedules, which
 * ProgrammeConverter calls for its own output.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object IxdaDorItemConverter : Converter<Void, IxdaDorItemPojo, IxdaDorItem> {

    /**
     * The when lists every type with no else branch, so a new type value needs a new branch here.
     * SEASON, CATCH_UP and NOT_DEFINED throw NotImplementedError, an Error that escapes catch
     * blocks for Exception, and NOT_KNOWN throws IllegalStateException.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): IxdaDorItem = when (pojoModel.type) {
        IxdaDorItemTypePojo.PROGRAMME -> ProgrammeConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.SERIAL -> SerialConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.LIVE -> OttLiveConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.SECTION -> SectionConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.EPISODE -> EpisodeConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.VOD -> VodConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.CLIP -> ClipConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.BANNER -> BannerConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.BUNDLE -> BundleConverter.pojoToDomain(pojoModel)
        IxdaDorItemTypePojo.SEASON -> throw NotImplementedError("season should be fetched with other method")
        IxdaDorItemTypePojo.CATCH_UP,
        IxdaDorItemTypePojo.NOT_DEFINED -> throw NotImplementedError("${pojoModel.type} is no supported by this converter. Add implementation or use other converter")
        IxdaDorItemTypePojo.NOT_KNOWN -> throw IllegalStateException("Converter cannot convert model with NOT_KNOWN type.")
    }

    /**
     * A missing schedule list yields an empty list. In each entry a null type or tenant becomes
     * "NOT_SPECIFIED" and a null active flag becomes false, while till may stay null. Entries
     * without since or without a type are then dropped, so of three schedules where one lacks
     * since and one lacks type, only one is returned.
     */
    fun getDisplaySchedulesForPojoModel(pojo: IxdaDorItemPojo): List<DisplaySchedule> {
        val displaySchedules = pojo.displaySchedules?.map { displaySchedulePojo ->
            displaySchedulePojo.run {
                DisplaySchedule(
                    since = since,
                    till = till,
                    type = type ?: "NOT_SPECIFIED",
                    tenant = tenant ?: "NOT_SPECIFIED",
                    active = active ?: false,
                )
            }
        } ?: emptyList()

        return displaySchedules.filter { it.since != null && it.type != "NOT_SPECIFIED" }
    }
}

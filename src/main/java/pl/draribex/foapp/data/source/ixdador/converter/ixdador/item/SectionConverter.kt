/*
 * Builds a domain Section from an item pojo, putting fixed fallbacks in place of missing fields so
 * the result is fully populated. Nested element items are each converted through
 * IxdaDorItemConverter, and the app URL goes through DeeplinkConverter, using an empty string when
 * it is absent. Layout and content type enums are reduced to integer codes, and paging metadata
 * defaults each count to zero.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.foapp.domain.model.pagging.PageMetadata
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

object SectionConverter : Converter<Nothing, IxdaDorItemPojo, Section> {
    /**
     * Items keep the order of the elements, and elements whose item is null are dropped, so three
     * elements with one null item give two items. The ad config stays null unless
     * customSectionConfig is present, and its keywords list is null when the pojo's is null. A
     * missing sort field and order default to title and asc.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Section {
        return Section(
            id = pojoModel.id ?: -123,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: ZonedDateTimeMIN,
            till = pojoModel.till ?: ZonedDateTimeMAX,
            items = pojoModel.elements
                .map { it.item }
                .filterNotNull()
                .map { IxdaDorItemConverter.pojoToDomain(it) },
            // Domain layout codes
            layoutType = when (pojoModel.layout) {
                // Several layouts share a code: BANNER and BANNER_LIST give 1, ONE_LINE and CUSTOM
                // give 2, and TWO_LINE and TWO_LINES give 3. Any layout not listed falls through
                // to else and gets 19.
                SectionLayoutPojo.BANNER -> 1
                SectionLayoutPojo.BANNER_LIST -> 1
                SectionLayoutPojo.ONE_LINE -> 2
                SectionLayoutPojo.CUSTOM -> 2
                SectionLayoutPojo.ONE_LINE_ROUND -> 18
                SectionLayoutPojo.TWO_LINE -> 3
                SectionLayoutPojo.TWO_LINES -> 3
                SectionLayoutPojo.HERO -> 5
                SectionLayoutPojo.HERO_SIMPLE -> 6
                SectionLayoutPojo.LOGO -> 7
                SectionLayoutPojo.LIVE -> 4
                SectionLayoutPojo.COLLECTION -> 8
                SectionLayoutPojo.BILLBOARD -> 9
                SectionLayoutPojo.EPG_FILTER -> 10
                SectionLayoutPojo.EPG_SIMPLE -> 11
                SectionLayoutPojo.EPG_FULL -> 12
                SectionLayoutPojo.LEADERBOARD -> 13
                else -> 19
            },
            urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
            // Domain content type codes
            contentType = when(pojoModel.contentType){
                // This when has no else branch, so every SectionContentTypePojo value must have a
                // branch here. Adding an enum constant stops compilation until it is given a code.
                SectionContentTypePojo.NOT_DEFINED -> 9
                SectionContentTypePojo.NOT_KNOWN -> 10
                SectionContentTypePojo.ALGORITHMIC -> 2
                SectionContentTypePojo.STATIC -> 1
                SectionContentTypePojo.SUBSCRIBER_FAVOURITE -> 3
                SectionContentTypePojo.SUBSCRIBER_WATCHED -> 4
                SectionContentTypePojo.RECOMMENDATION -> 5
                SectionContentTypePojo.RELATED_CLIPS -> 6
                SectionContentTypePojo.CUSTOM -> 7
            },
            autoplay = pojoModel.autoplay ?: false,
            adConfig = pojoModel.customSectionConfig?.let { pojo ->
                BannerAdConfig(
                    BannerAdConfig.AdSystem.fromString(pojo.adSystem),
                    pojo.spaceIdMobile.orEmpty(),
                    pojo.keywords?.filterNotNull()
                )
            },
            isCatalog = pojoModel.isCatalog ?: false,
            meta = PageMetadata(
                firstResult = pojoModel.meta?.firstResult ?: 0,
                maxResults = pojoModel.meta?.maxResults ?: 0,
                totalCount = pojoModel.meta?.totalCount ?: 0
            ),
            defaultSortField = pojoModel.defaultSortField ?: "title",
            defaultSortOrder = pojoModel.defaultSortOrder ?: "asc",
            viewAllLabel = pojoModel.viewAllLabel ?: ""
        )
    }
}

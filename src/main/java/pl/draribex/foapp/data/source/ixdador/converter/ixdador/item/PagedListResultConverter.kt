/*
 * Converts a page pojo into a PagedListResult. The items go through IxdaDorItemConverter, and the
 * offset, page size and total count are copied from meta into PageMetadata.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.pagging.PageMetadata
import pl.draribex.foapp.domain.model.pagging.PagedListResult
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object PagedListResultConverter : Converter<Void, PagePojo, PagedListResult<IxdaDorItem>> {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Missing page fields never fail the conversion: null items become an empty list and null meta
     * values become 0.
     */
    override fun pojoToDomain(pojoModel: PagePojo): PagedListResult<IxdaDorItem> {
        val items = IxdaDorItemConverter.pojoListToDomainList(pojoModel.items ?: emptyList())
        // With no meta, the result reports offset 0, page size 0 and total 0, which callers cannot
        // tell apart from an empty result.
        val firstResult: Int = pojoModel.meta?.firstResult ?: 0
        val maxResults: Int = pojoModel.meta?.maxResults ?: 0
        val totalSize: Int = pojoModel.meta?.totalCount ?: 0
        // Metadata order is offset, page size, total. For example, meta 20, 10, 57 describes items
        // 21 to 30, the third page of ten out of 57 items.
        return PagedListResult(PageMetadata(firstResult, maxResults, totalSize), items)
    }
}

/*
 * Turns one loaded result into a Paging page. The previous and next keys are worked out as offsets
 * one load size away from the current key.
 */
package pl.draribex.foapp.view.mobile.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadResult.Page
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.pagging.PagedListResult

class PageMapper<T : Any>(
        private val source: IxdaDorPagingSource<T>,
        private val key: Int,
        private val params: LoadParams<Int>
) : Function<PagedListResult<T>, LoadResult.Page<Int, T>> {
    override fun apply(page: PagedListResult<T>): LoadResult.Page<Int, T> {
        val items = page.items
        // Key 40, load size 20 and initialKey 0 give 20. Key 0 gives -20, which becomes null, so
        // there is no earlier page.
        val prevKey = (key - params.loadSize).takeIf { it >= source.initialKey }
        // If more items come back than maxResults, paging forward stops.
        val canPaginate = page.items.size <= page.meta.maxResults
        val nextKeyToFix = (key + params.loadSize).takeIf { canPaginate }
        // With key 40 and load size 20 the next key is 60. It becomes null once 60 reaches
        // totalCount.
        val nextKey = nextKeyToFix?.takeIf { it < page.meta.totalCount }
        return Page(items, prevKey, nextKey, page.meta.itemsBefore, page.meta.itemsAfter)
    }
}

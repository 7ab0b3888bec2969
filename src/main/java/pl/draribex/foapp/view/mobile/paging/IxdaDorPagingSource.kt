/*
 * Loads pages for the Paging library, where each key is an item offset. request.load receives the
 * offset and the load size as its limit. Results go through PageMapper to work out the
 * neighbouring keys, and failures come back as LoadResult.Error instead of an error signal.
 */
package pl.draribex.foapp.view.mobile.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import pl.draribex.foapp.domain.model.pagging.PagedListResult

class IxdaDorPagingSource<T : Any>(
        val request: PagedRequest<T>,
        val initialKey: Int = 0
) : RxPagingSource<Int, T>() {

    override fun loadSingle(params: PagingSource.LoadParams<Int>): Single<PagingSource.LoadResult<Int, T>> {
        // The first load and refreshes without a key start at initialKey.
        val key = params.key ?: initialKey
        return request.load(key, params.loadSize)
                .map<PagingSource.LoadResult<Int, T>>(PageMapper(this, key, params))
                .onErrorReturn { PagingSource.LoadResult.Error(it) }
    }

    /**
     * Reloads from the page before the anchor page, or from its next key if it is the first page.
     * With pages of 20 and an anchor in the page at offset 40, the refresh starts at 20.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                val prevKey = anchorPage.prevKey
                prevKey ?: anchorPage.nextKey
            }
        }
    }

    fun interface PagedRequest<T> {
        fun load(offset: Int, limit: Int): Single<PagedListResult<T>>
    }
}

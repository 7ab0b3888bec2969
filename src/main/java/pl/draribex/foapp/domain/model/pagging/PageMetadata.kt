/*
 * Describes a page's position in a result set and derives how many items lie before and after it.
 */
package pl.draribex.foapp.domain.model.pagging

data class PageMetadata(val firstResult: Int = 0,
                        val maxResults: Int = 50,
                        val totalCount: Int = 1) {

    companion object {
        /**
         * All zeros, unlike the defaults, where totalCount is 1.
         */
        val Empty = PageMetadata(0, 0, 0)
    }

    /**
     * Any negative argument makes construction throw IllegalArgumentException.
     */
    init {
        require(firstResult>=0)
        require(maxResults>=0)
        require(totalCount>=0)
    }


    val itemsBefore by lazy {
        if (firstResult >= 0) firstResult else 0
    }

    /**
     * With totalCount 120, firstResult 50 and maxResults 50, 20 items lie after. A page reaching
     * past the end gives 0.
     */
    val itemsAfter by lazy {
        val after = (totalCount - (firstResult + maxResults))
        if (after >= 0) after else 0
    }
}

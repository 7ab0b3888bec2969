package pl.draribex.foapp.apputils.recyclerview

/**
 * Enum-keyed counterpart of ClassRendererResolver: maps an enum key to a view type (the layout
 * id), and a view type to its renderer.
 */
class EnumRendererResolver(
    private val resolverMap: Map<Enum<*>, Int>,
    private val viewHolderResolverMap: Map<Int, BaseRenderer>
) {

    fun getLayoutResIdForKey(key: Enum<*>): Int? = resolverMap[key]

    fun getRendererForViewType(viewType: Int): BaseRenderer? = viewHolderResolverMap[viewType]

    class Builder {
        private val resolverMap: MutableMap<Enum<*>, Int> = mutableMapOf()
        private val viewHolderResolverMap: MutableMap<Int, BaseRenderer> = mutableMapOf()

        fun add(key: Enum<*>, renderer: BaseRenderer): Builder {
            resolverMap[key] = renderer.getLayoutId()
            viewHolderResolverMap[renderer.getLayoutId()] = renderer
            return this
        }

        fun build() = EnumRendererResolver(resolverMap, viewHolderResolverMap)
    }
}

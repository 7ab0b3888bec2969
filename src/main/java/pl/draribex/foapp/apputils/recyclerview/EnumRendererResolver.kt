package pl.draribex.foapp.apputils.recyclerview

/**
 * Enum-keyed counterpart of ClassRendererResolver: maps an enum key to a view type (the layout
 * id), and a view type to its renderer.
 */
class EnumRendererResolver<E : Enum<E>>(
    private val resolverMap: Map<E, Int>,
    private val viewHolderResolverMap: Map<Int, BaseRenderer>
) {

    fun getLayoutResIdForKey(key: E): Int? = resolverMap[key]

    fun getRendererForViewType(viewType: Int): BaseRenderer? = viewHolderResolverMap[viewType]

    class Builder<E : Enum<E>> {
        private val resolverMap: MutableMap<E, Int> = mutableMapOf()
        private val viewHolderResolverMap: MutableMap<Int, BaseRenderer> = mutableMapOf()

        fun add(key: E, renderer: BaseRenderer): Builder<E> {
            resolverMap[key] = renderer.getLayoutId()
            viewHolderResolverMap[renderer.getLayoutId()] = renderer
            return this
        }

        fun build() = EnumRendererResolver(resolverMap, viewHolderResolverMap)
    }
}

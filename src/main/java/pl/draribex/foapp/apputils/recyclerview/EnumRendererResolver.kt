package pl.draribex.foapp.apputils.recyclerview

/**
 * Enum-keyed counterpart of ClassRendererResolver; it has no lookups or registration methods yet.
 */
class EnumRendererResolver<E : Enum<E>>(
    private val resolverMap: Map<E, Int>,
    private val viewHolderResolverMap: Map<Int, BaseRenderer<*, *>>
) {

    class Builder<E : Enum<E>> {
        private val resolverMap: MutableMap<E, Int> = mutableMapOf()
        private val viewHolderResolverMap: MutableMap<Int, BaseRenderer<*, *>> = mutableMapOf()
    }
}

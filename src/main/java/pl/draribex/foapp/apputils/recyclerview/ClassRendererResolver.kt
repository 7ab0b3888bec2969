/*
 * Maps each list item's class to a view type, and each view type to the renderer that inflates and
 * binds it. The view type is the renderer's layout id.
 */
package pl.draribex.foapp.apputils.recyclerview

class ClassRendererResolver(
    val classResolverMap: Map<Class<*>, Int>,
    val viewHolderResolverMap: Map<Int, BaseRenderer>
) {

    fun getItemViewTypeByClass(clazz: Class<*>?): Int? {
        // A null class returns null without a lookup. An unregistered class also yields null,
        // since the key must be the exact class and subclasses do not match.
        return classResolverMap[clazz ?: return null]
    }

    fun getRendererByType(viewType: Int): BaseRenderer? {
        return viewHolderResolverMap[viewType]
    }

    class Builder {

        val classResolverMap: MutableMap<Class<*>, Int> = mutableMapOf()
        val viewHolderResolverMap: MutableMap<Int, BaseRenderer> = mutableMapOf()

        fun registerRenderer(listItemClass: Class<*>, renderer: BaseRenderer): Builder {
            if (classResolverMap.containsKey(listItemClass)) {
                throw IllegalArgumentException("Already registered renderer for class=${listItemClass.name}")
            }
            // Two renderers sharing a layout id overwrite each other in the second map.
            classResolverMap[listItemClass] = renderer.getLayoutId()
            viewHolderResolverMap[renderer.getLayoutId()] = renderer
            return this
        }

        fun build() = ClassRendererResolver(classResolverMap, viewHolderResolverMap)
    }
}

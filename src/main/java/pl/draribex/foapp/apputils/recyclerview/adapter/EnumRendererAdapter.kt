/*
 * Renders a list of enum-keyed items in a RecyclerView, where each item's enum key selects a
 * registered renderer and that renderer's layout id serves as the view type. getItemViewType turns
 * the key into that id, and onCreateViewHolder and onBindViewHolder map the id back to the same
 * renderer, so a holder is bound by the renderer that built it. Builder gathers the renderers and
 * a default into an EnumRendererResolver, and the private constructor makes it the only way to
 * create an adapter.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer.BaseViewHolder
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.EnumRendererResolver
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer

class EnumRendererAdapter private constructor(
    diffCallback: DiffUtil.ItemCallback<EnumRenderableListItem<*>>,
    private val rendererResolver: EnumRendererResolver,
    private var defaultRenderer: BaseRenderer?,
    sharedViewPool: RecyclerView.RecycledViewPool?
) : BaseRendererAdapter<EnumRenderableListItem<*>>(diffCallback, sharedViewPool) {

    /**
     * Setters may be called in any order; only the diff callback is required, and that is checked
     * in build.
     */
    class Builder {

        private var diffCallback: DiffUtil.ItemCallback<EnumRenderableListItem<*>>? = null
        private var rendererResolverBuilder = EnumRendererResolver.Builder()
        private var defaultRenderer: BaseRenderer? = null
        private var sharedViewPool: RecyclerView.RecycledViewPool? = null

        fun diffUtilResolver(diffCallback: DiffUtil.ItemCallback<EnumRenderableListItem<*>>?): Builder {
            this.diffCallback = diffCallback
            return this
        }

        fun sharedViewPool(sharedViewPool: RecyclerView.RecycledViewPool?): Builder {
            this.sharedViewPool = sharedViewPool
            return this
        }

        fun addDefaultRenderer(defaultRenderer: BaseRenderer?): Builder {
            this.defaultRenderer = defaultRenderer
            return this
        }

        fun addRenderer(
            enumItem: Enum<*>,
            renderer: BaseRenderer
        ): Builder {
            rendererResolverBuilder.add(enumItem, renderer)
            return this
        }

        /**
         * Throws if diffUtilResolver never received a non-null callback. A missing default becomes
         * NotImplementedUiRenderer, so a built adapter always has a default renderer.
         */
        fun build(): EnumRendererAdapter {
            val diffUtilCallback = diffCallback
                ?: throw IllegalArgumentException("Has not initialized diffCallback")

            val resolver = rendererResolverBuilder
                .build()

            val defaultRenderer = defaultRenderer ?: NotImplementedUiRenderer()

            return EnumRendererAdapter(
                diffCallback = diffUtilCallback,
                rendererResolver = resolver,
                defaultRenderer = defaultRenderer,
                sharedViewPool = sharedViewPool
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val renderableItem = getItem(position)
        // A registered key takes priority; otherwise the default renderer's layout id becomes the
        // view type, and the exception fires only when neither exists.
        return rendererResolver.getLayoutResIdForKey(renderableItem.enumItem)
            ?: defaultRenderer?.getLayoutId()
            ?: throw IllegalArgumentException(
                "Enum item not registered ${renderableItem.enumItem} and nor default renderer set"
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The smart cast makes holder.viewType readable below; a holder of any other type throws
        // ClassCastException.
        holder as BaseViewHolder
        super.onBindViewHolder(holder, position)

        // The lookup uses the holder's stored view type rather than the item, so it matches the
        // renderer chosen in onCreateViewHolder.
        val renderer = rendererResolver.getRendererForViewType(holder.viewType)
            ?: defaultRenderer
            ?: throw IllegalArgumentException("Class not registered for position")

        val item = getItem(position)
        renderer.onBindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logOnCreateViewHolderDebugStat.run()
        val renderer = rendererResolver.getRendererForViewType(viewType)
            ?: defaultRenderer
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")

        return renderer.onCreateViewHolder(parent, sharedViewPool)
    }

    override fun submitList(list: List<EnumRenderableListItem<*>>?) {
        // Items whose enum key has no registered renderer are dropped before diffing, so the
        // default renderer never sees them; a null list passes through as null.
        super.submitList(list?.filter { rendererResolver.getLayoutResIdForKey(it.enumItem) != null })
    }
}

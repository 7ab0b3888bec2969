/*
 * Non-paging adapter built on ClassRendererResolver. Each item class maps to a view type (with
 * register, the layout id), and each view type maps to a BaseRenderer that creates and binds its
 * holders. submitList removes items of unregistered classes before diffing, so getItemViewType
 * sees only registered classes. A view type with no renderer falls back to
 * notImplementedUiRenderer when a holder is created. Binding runs the base lifecycle step first
 * and then the renderer. classRenderAdapter is a DSL entry point that presets DefaultDiffCallback.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer.BaseViewHolder
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import kotlin.reflect.KClass

/**
 * A ClassRendererAdapter with the default diff callback, set up by [init] (e.g. `register(...)`).
 */
fun classRenderAdapter(init: ClassRendererAdapter.Builder.() -> Unit) =
    ClassRendererAdapter.Builder().diffUtilResolver(DefaultDiffCallback()).apply(init).build()

/**
 * basic adapter which uses Mapping RecyclerView ViewHolders, extends ListAdapter
 */
class ClassRendererAdapter<T : RenderableListItem>(
    diffCallback: DiffUtil.ItemCallback<T>,
    val classRendererResolver: ClassRendererResolver,
    var notImplementedUiRenderer: BaseRenderer? = null,
    pool: RecyclerView.RecycledViewPool? = null,
    private val savePositionCallback: ((id: Int, position: Int) -> Unit)? = null,
    private val getLastPositionCallback: ((id: Int) -> Int)? = null,
    layoutManager: LinearLayoutManager? = null
) : BaseRendererAdapter<T>(diffCallback, pool){

    /**
     * Builds an adapter over a RenderableListItem list; each renderer is registered for one item
     * class, and unregistered view types fall back to the default renderer.
     */
    class Builder {
        private var diffCallback: DiffUtil.ItemCallback<RenderableListItem>? = null
        private val resolverBuilder = ClassRendererResolver.Builder()
        /**
         * Stays null unless addDefaultRenderer is called; build then substitutes
         * NotImplementedUiRenderer.
         */
        private var defaultRenderer: BaseRenderer? = null

        fun diffUtilResolver(diffCallback: DiffUtil.ItemCallback<RenderableListItem>) = apply { this.diffCallback = diffCallback }

        fun addRenderer(listItemClass: Class<*>, renderer: BaseRenderer) = apply { resolverBuilder.registerRenderer(listItemClass, renderer) }

        /** Registers [renderer] under the given layout id, which becomes the view type. */
        fun register(listItemClass: KClass<out RenderableListItem>, @LayoutRes layoutId: Int, renderer: BaseRenderer) = apply {
            // register writes both maps directly. Example: register(Foo::class, 42, r) stores Foo
            // to 42 and 42 to r, so the layout id is also the view type.
            resolverBuilder.classResolverMap[listItemClass.java] = layoutId
            resolverBuilder.viewHolderResolverMap[layoutId] = renderer
        }

        fun addDefaultRenderer(renderer: BaseRenderer) = apply { defaultRenderer = renderer }

        /**
         * Throws IllegalArgumentException when no diff callback was set. Because of the fallback,
         * notImplementedUiRenderer starts out non-null.
         */
        fun build() = ClassRendererAdapter(
            diffCallback ?: throw IllegalArgumentException("Has not initialized diffCallback"),
            resolverBuilder.build(),
            defaultRenderer ?: NotImplementedUiRenderer()
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The lookup uses the exact runtime class, so a subclass of a registered class is found
        // only if that subclass is registered itself.
        val viewType = currentList[position]::class.java
        return classRendererResolver.classResolverMap[viewType]
            ?: throw IllegalArgumentException("Class not registered $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base overload recreates a DESTROYED lifecycle and resumes it before the renderer
        // binds the data.
        super.onBindViewHolder(holder as BaseViewHolder, position)
        holder.apply {
            classRendererResolver.getRendererByType(this.viewType)?.run {
                // getItem reads from the filtered list that submitList stored, so position matches
                // what getItemViewType saw.
                this.onBindViewHolder(this@apply, getItem(position))
            } ?: throw IllegalArgumentException("Class not registered for position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logOnCreateViewHolderDebugStat.run()

        // Fallback order: the renderer registered for viewType first, then
        // notImplementedUiRenderer. The exception is reached only if that property has been set to
        // null.
        return (classRendererResolver.viewHolderResolverMap[viewType]?.run {
            this.onCreateViewHolder(parent, sharedViewPool)
        } ?: notImplementedUiRenderer?.run { this.onCreateViewHolder(parent, sharedViewPool) })
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // The result is not used. The lookup throws IllegalArgumentException when the holder's
        // view type has no registered renderer.
        classRendererResolver.getRendererByType(holder.viewType)
            ?: throw IllegalArgumentException("Class not registered for position")
    }

    override fun submitList(list: List<T>?) {
        // Example: with only class A registered, the list [A, B, A] becomes [A, A]. Dropped items
        // never reach the diff or the positions.
        val filter = list!!.filter {
            classRendererResolver.classResolverMap[it::class.java] != null
        }
        // The filtered list becomes currentList, so every later position refers to it rather than
        // to the list that was passed in.
        super.submitList(filter)
    }
}

/*
 * Paging adapter that chooses a BaseRenderer for each item by the item's Java class, through a
 * ClassRendererResolver. getItemViewType maps the item's class to a view type. onCreateViewHolder
 * asks the renderer registered for that type to build a holder with the shared pool.
 * onBindViewHolder looks up the renderer again by the holder's viewType and passes it the item. An
 * unregistered class or view type, or a null item at bind time, throws IllegalArgumentException;
 * there is no fallback renderer.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer.BaseViewHolder
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import androidx.lifecycle.Lifecycle

class ClassPagingDataRendererAdapter<T : RenderableListItem>(
    callback: DiffUtil.ItemCallback<T>,
    val rendererResolver: ClassRendererResolver,
    pool: RecyclerView.RecycledViewPool?
) : BasePagingDataRendererAdapter<T>(callback, null) {

    /**
     * Builds a paging adapter over RenderableListItem; each renderer is registered for one item
     * class.
     */
    class Builder {
        private var diffCallback: DiffUtil.ItemCallback<RenderableListItem>? = null
        private val resolverBuilder = ClassRendererResolver.Builder()

        fun diffUtilResolver(diffCallback: DiffUtil.ItemCallback<RenderableListItem>) = apply { this.diffCallback = diffCallback }

        fun addRenderer(listItemClass: Class<*>, renderer: BaseRenderer) = apply { resolverBuilder.registerRenderer(listItemClass, renderer) }

        /**
         * Renderers added through addRenderer are collected in resolverBuilder. Building throws
         * IllegalArgumentException if diffUtilResolver was never called.
         */
        fun build() = ClassPagingDataRendererAdapter(
            diffCallback ?: throw IllegalArgumentException("Has not initialized diffCallback"),
            resolverBuilder.build(),
            null
        )
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val type = item?.javaClass
        return rendererResolver.getItemViewTypeByClass(type)
            ?: throw IllegalArgumentException("Class not registered $type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).apply {
            // it could get destroyed earlier by recycled, so check and recreate if need
            if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED)
                recreateLifecycle(Lifecycle.State.CREATED)

            // The lifecycle is RESUMED before the renderer binds, so the renderer's
            // onBindViewHolder runs with the holder already active.
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            // viewType is the type the holder was created for, so a holder made for type X is
            // always bound by the renderer registered under X.
            rendererResolver.getRendererByType(this.viewType)?.run {
                this.onBindViewHolder(holder, getItem(position) ?: throw IllegalArgumentException("item == null"))
            } ?: throw IllegalArgumentException("Class not registered for position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logOnCreateViewHolderDebugStat.run()

        // viewHolderResolverMap is keyed by view type, which means the value returned from
        // getItemViewType selects the renderer that creates the holder.
        return rendererResolver.viewHolderResolverMap[viewType]?.run {
            this.onCreateViewHolder(parent, sharedViewPool)
        } ?: throw IllegalArgumentException("Class not registered by viewType $viewType")
    }
}

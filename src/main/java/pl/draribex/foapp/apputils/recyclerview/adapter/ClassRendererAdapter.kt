package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer.BaseViewHolder
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * basic adapter which uses Mapping RecyclerView ViewHolders, extends ListAdapter
 */
class ClassRendererAdapter<T : RenderableListItem>(
    callback: DiffUtil.ItemCallback<T>,
    val rendererResolver: ClassRendererResolver,
    var defaultRenderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>? = null,
    pool: RecyclerView.RecycledViewPool? = null,
    private val lastSeenPositionSaveCallback: ((id: Int, position: Int) -> Unit),
    private val getLastSeenPositionCallback: (id: Int) -> Int,
    manager: LinearLayoutManager
) : BaseRendererAdapter<T>(callback, pool){

    /**
     * View type is keyed by the item's runtime class; submitList filters out unregistered classes,
     * so normally this lookup succeeds.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = currentList[position]::class.java
        return rendererResolver.classResolverMap[viewType]
            ?: throw IllegalArgumentException("Class not registered $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base sets the lifecycle to RESUMED, recreating it if DESTROYED, before the renderer
        // binds.
        super.onBindViewHolder(holder as BaseViewHolder<ViewDataBinding>, position)
        holder.apply {
            rendererResolver.getRendererByType(this.viewType)?.run {
                this.onBindViewHolder(this@apply, getItem(position))
            } ?: throw IllegalArgumentException("Class not registered for position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logOnCreateViewHolderDebugStat.run()

        // An unknown viewType falls back to defaultRenderer when set; it throws only if both are
        // missing.
        return (rendererResolver.viewHolderResolverMap[viewType]?.run {
            this.onCreateViewHolder(parent, sharedViewPool)
        } ?: defaultRenderer?.run { this.onCreateViewHolder(parent, sharedViewPool) })
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * The renderer lookup here only checks that the type is still registered; it throws if it is
     * not.
     */
    override fun onViewRecycled(holder: BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        rendererResolver.getRendererByType(holder.viewType)
            ?: throw IllegalArgumentException("Class not registered for position")
    }

    /**
     * A null list throws NullPointerException. Items whose class is missing from classResolverMap
     * are dropped silently, e.g. a list of 5 with 1 unregistered shows 4.
     */
    override fun submitList(list: List<T>?) {
        val filter = list!!.filter {
            rendererResolver.classResolverMap[it::class.java] != null
        }
        super.submitList(filter)
    }
}

/*
 * ListAdapter counterpart of the paging base: it drives each BaseViewHolder's lifecycleRegistry
 * from bind, attach, detach and recycle, and exposes the same lazily chosen RecycledViewPool. The
 * RecyclerView-typed overrides cast the holder and forward to open BaseViewHolder overloads, so
 * subclasses can change attach and recycle without casting. A holder becomes RESUMED on bind or
 * attach, CREATED on detach and DESTROYED on recycle.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer.BaseViewHolder
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

@Suppress("UNCHECKED_CAST")
abstract class BaseRendererAdapter<T : RenderableListItem>(
    callback: DiffUtil.ItemCallback<T>,
    pool: RecyclerView.RecycledViewPool?
) : ListAdapter<T, RecyclerView.ViewHolder>(callback) {

    val logOnCreateViewHolderDebugStat = Runnable { }

    /**
     * Fixed on first access: the constructor's pool if one was given, otherwise a newly created
     * pool.
     */
    val sharedViewPool: RecyclerView.RecycledViewPool by lazy {
        pool?.run { Timber.d("applying passed RecycledViewPool. ${this@BaseRendererAdapter}"); this }
            ?: RecyclerView.RecycledViewPool().apply { Timber.d("creating new RecycledViewPool. ${this@BaseRendererAdapter}") }
    }

    val createdViewCounter by lazy { AtomicInteger(0) }

    /**
     * This is an overload, not the adapter's abstract bind; subclasses call it through super
     * before binding data so that the holder's lifecycle is restored and resumed.
     */
    open fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.apply {

            // it could get destroyed earlier by recycled, but we attach it soon
            if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED)
                // Example: a recycled holder in the DESTROYED state, reused for position 5, is
                // recreated at CREATED here and then moved to RESUMED below.
                recreateLifecycle(Lifecycle.State.CREATED)

            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Forwards to the open overload below, so an override of that overload in a subclass also
        // runs for framework attach calls.
        onViewAttachedToWindow(holder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onViewRecycled(holder as BaseViewHolder)
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    open fun onViewRecycled(holder: BaseViewHolder) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}

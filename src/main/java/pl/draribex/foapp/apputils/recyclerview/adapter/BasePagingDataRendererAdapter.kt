/*
 * Base for paging adapters whose holders are BaseViewHolder. It mirrors each holder's attach,
 * detach and recycle callbacks onto the holder's lifecycleRegistry as RESUMED, CREATED and
 * DESTROYED, so anything that observes a holder's lifecycle follows its time on screen. It also
 * supplies one RecycledViewPool, picked lazily. Each override casts its holder, so a holder of any
 * other type throws ClassCastException.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer.BaseViewHolder
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

abstract class BasePagingDataRendererAdapter<T : RenderableListItem>(
    callback: DiffUtil.ItemCallback<T>, pool: RecyclerView.RecycledViewPool?
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(callback) {

    val createdViewCounter by lazy { AtomicInteger(0) }

    val logOnCreateViewHolderDebugStat = Runnable { }

    /**
     * Resolved on first access. A non-null pool passed to the constructor is reused and logged;
     * otherwise a new pool is created. The choice then stays fixed for this adapter.
     */
    val sharedViewPool: RecyclerView.RecycledViewPool by lazy {
        pool?.run { Timber.d("applying passed RecycledViewPool. ${this@BasePagingDataRendererAdapter}"); this }
            ?: RecyclerView.RecycledViewPool().apply { Timber.d("creating new RecycledViewPool. ${this@BasePagingDataRendererAdapter}") }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * After this a holder stays DESTROYED until a later bind; the subclass's onBindViewHolder
     * checks for that state and recreates the lifecycle before resuming.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}

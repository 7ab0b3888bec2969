/*
 * Base for one kind of RecyclerView row. A subclass names the data-binding layout and fills its
 * views, while this class inflates the binding and flushes pending bindings after each bind. Each
 * view holder is also a LifecycleOwner. Its registry starts at CREATED and clears the holder's
 * CompositeDisposable once it reaches DESTROYED.
 */
package pl.draribex.foapp.apputils.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

abstract class BaseRenderer {

    abstract fun bindViewHolder(holder: BaseViewHolder, item: RenderableListItem)

    @LayoutRes
    abstract fun getLayoutId(): Int

    fun onBindViewHolder(vh: BaseViewHolder, renderableItem: RenderableListItem) {
        bindViewHolder(vh, renderableItem)
        // Runs queued binding expressions now, so the views show the new item at once instead of
        // on the next frame.
        vh.binding.executePendingBindings()
    }

    fun onCreateViewHolder(parent: ViewGroup, sharedViewPool: RecyclerView.RecycledViewPool): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = getLayoutId()
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        onCreateViewHolderCallback(binding, sharedViewPool)
        // The layout id doubles as the view type, which matches how the resolver keys its
        // renderers.
        return BaseViewHolder(binding, getLayoutId())
    }

    open fun onCreateViewHolderCallback(binding: ViewDataBinding, pool: RecyclerView.RecycledViewPool) {

    }

    class BaseViewHolder(
        val binding: ViewDataBinding,
        val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {
        val disposables = CompositeDisposable()
        var lifecycleRegistry = LifecycleRegistry(this).apply {
            currentState = Lifecycle.State.CREATED
            addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    disposables.clear()
                }
            })
        }
            private set

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        fun recreateLifecycle(initialState: Lifecycle.State) {
            // Moving the old registry to DESTROYED fires its onDestroy observer and clears the
            // disposables. Only then does a fresh registry replace it, starting at initialState.
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            lifecycleRegistry = LifecycleRegistry(this).apply {
                currentState = initialState
                addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        disposables.clear()
                    }
                })
            }
        }

    }

}

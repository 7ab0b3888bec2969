package pl.draribex.foapp.apputils.recyclerview.adapter

import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * FragmentStateAdapter that clears recycled item containers and releases its lifecycle
 * enforcer when detached from the RecyclerView.
 */
abstract class FixedFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Recycled containers are emptied so a reused holder does not keep the previous page's views;
     * measuring at zero afterwards resets the container's measured size.
     */
    private val listener: RecyclerView.RecyclerListener = RecyclerView.RecyclerListener { holder ->
        // When a view holder is recycled, we want to remove any views that the view holder may
        // have added.
        val container = holder.itemView as? FrameLayout
        container?.run {
            removeAllViews()
            measure(0, 0)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addRecyclerListener(listener)
    }

    /**
     * The listener is removed before the superclass detach so it is not called for holders
     * recycled during teardown.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeRecyclerListener(listener)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}

/*
 * Binds the send-rating dialog layout to a RatingViewModel. Setting the view model, or a change in
 * its showProgress flag, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits under the instance lock. Progress state switches the visibility of
 * the progress bar and the rating group. The rating-changed listener is rebound only when the view
 * model itself is set or everything is invalidated.
 */
package pl.draribex.foapp.view.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.binding.RatingBarBinding
import pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel

class SendRatingDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SendRatingDialogBinding(
    bindingComponent, view, 1,
    os[5] as View?,
    os[6] as TextView?,
    os[4] as TextView?,
    os[1] as AllTouchNotifyingSimpleRatingView?,
    os[2] as Group?
) {
    /**
     * Bit 0x1 marks a showProgress change, 0x2 marks a new view model and 0x4 marks a full
     * invalidation; executeBindings tests only these low three bits.
     */
    @JvmField
    var mDirtyFlags: Long

    @JvmField
    val mboundView3: ProgressBar

    /**
     * Maps the seven views of the inflated layout into the array; sViewsWithIds supplies indices 4
     * to 6 for views that are found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
    )

    public override fun executeBindings() {
        var flag: Long = 0
        // Taking and clearing the bits under the lock means a bit set on another thread during
        // binding triggers a later pass instead of being lost.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var showProgress: ObservableBoolean? = null
        val dirty = 7L and flag
        var progressVisibility = 0
        val groupVisibility: Int
        if (dirty != 0L) {
            if (viewModel != null) {
                showProgress = viewModel.showProgress
            }
            // Registers a listener on the current showProgress as local field 0, replacing any
            // earlier one, so its changes reach onFieldChange.
            updateRegistration(0, showProgress)
            // A null view model leaves showProgress null, which counts as not in progress: the bar
            // becomes gone and the group visible.
            val progressShown = showProgress?.get() ?: false
            val progressHidden = !progressShown
            if (dirty != 0L) {
                flag = flag or if (progressShown) 16L else 8L
            }
            if (7L and flag != 0L) {
                flag = flag or if (progressHidden) 64L else 32L
            }
            // While in progress the bar is visible (else gone) and the rating group invisible
            progressVisibility = if (progressShown) 0 else 8
            groupVisibility = if (progressHidden) 0 else 4
        } else {
            groupVisibility = 0
        }
        if (7L and flag != 0L) {
            mboundView3.visibility = progressVisibility
            this.ratingGroup.visibility = groupVisibility
        }
        // Only a new view model (0x2) or invalidateAll (0x4) rebinds the listener; a progress
        // change alone (0x1 with flags 1) fails the 6 mask.
        if (6L and flag != 0L) {
            RatingBarBinding.bindRatingChangedListener(this.ratingBar, viewModel!!)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * Replaces all pending bits with 0x4, which satisfies both the 7 and the 6 masks in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4.toLong()
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // Only showProgress is registered, in slot 0, so changes from any other slot are ignored.
        return onChangeShowProgress(obj as ObservableBoolean?, fieldId)
    }

    private fun onChangeShowProgress(showProgress: ObservableBoolean?, fieldId: Int): Boolean {
        // Field id 0 means the observable's value itself changed; returning true tells the library
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val z: Boolean
        // 10 is the view model's variable id, also used in notifyPropertyChanged; any other id
        // returns false as not handled.
        if (10 == variableId) {
            mViewModel = variable as RatingViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            notifyPropertyChanged(10)
            requestRebind()
            z = true
        } else {
            z = false
        }
        return z
    }

    init {
        // invalidateAll below replaces this -1 with only the 0x4 bit before the first binding
        // pass.
        mDirtyFlags = (-1).toLong()
        (os[0] as ConstraintLayout).tag = null
        mboundView3 = os[3] as ProgressBar
        mboundView3.tag = null
        ratingBar!!.tag = null
        ratingGroup!!.tag = null
        // Stores this binding on the root view under the library's dataBinding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rateIt, 4)
            sViewsWithIds.put(R.id.dividerLine, 5)
            sViewsWithIds.put(R.id.overallRating, 6)
        }
    }
}

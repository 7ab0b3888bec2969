/*
 * Binds one settings list row to a SettingsItem, showing its title in a text view and loading its
 * icon resource into an image view through Glide. Setting the item or invalidating sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock
 * and redraws the whole row when either bit is set.
 */
package pl.draribex.foapp.view.mobile.databinding

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R

import com.bumptech.glide.Glide

import pl.draribex.foapp.domain.model.SettingsItem

import timber.log.Timber

class SettingsListItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SettingsListItemBinding(bindingComponent, view, 0, os[1] as AppCompatImageView?,
    os[2] as AppCompatTextView?
) {
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; both lead to the same full rebinding.
     */
    @JvmField
    var mDirtyFlags: Long

    /**
     * Maps three views, none of them by id alone: index 0 is the root, 1 the icon and 2 the title.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    public override fun setItem(item: SettingsItem?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var flag: Long
        var str: String? = null
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val mItem: SettingsItem? = mItem
        var i: Int = 0
        // With a null item the row still rebinds: the title becomes null and Glide is given
        // resource id 0.
        var j = flag and 3L
        if ((j != 0L) && (mItem != null)) {
            str = mItem.title
            i = mItem.icon
        }
        if (j != 0L) {
            val iconView = this.icon
            Timber.d("setSrcRes $i")
            // fitCenter scales the drawable to fit inside the image view while keeping its aspect
            // ratio.
            Glide.with(iconView).asDrawable().load(i).fitCenter().into(iconView)
            this.settingName.text = str
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2.toLong()
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val z: Boolean
        // 6 is the item's variable id, the same id setItem passes to notifyPropertyChanged.
        if (6 == variableId) {
            setItem(variable as SettingsItem?)
            z = true
        } else {
            z = false
        }
        return z
    }

    /**
     * No observable fields are registered for this row, since the superclass gets a count of 0, so
     * no field change is ever handled.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    init {
        // invalidateAll below replaces this -1 with 0x2, so the first pass binds the title and
        // icon.
        mDirtyFlags = (-1).toLong()
        this.icon.tag = null
        (os[0] as LinearLayoutCompat).tag = null
        this.settingName.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

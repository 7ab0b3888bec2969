/*
 * Binds a ClipUi item to a card's image, badge, title and year views. setItem stores the item and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and each one requests a rebind. executeBindings
 * later takes and clears those flags and, when either bit is set, reads the item's fields and
 * pushes them into the views. The year view is shown only when the item has a display-schedule
 * date, which it shows as relative time text.
 */
package pl.draribex.foapp.view.mobile.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import pl.draribex.foapp.view.mobile.gui.binding.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import com.google.android.material.imageview.ShapeableImageView
import pl.draribex.foapp.view.mobile.gui.binding.BadgeBinding
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

open class CardItemClipBindingImpl : CardItemClipBinding {

    /**
     * Starts as -1 with all bits set, and the constructor's invalidateAll then replaces it with
     * 0x2, so the first pass always writes the views.
     */
    private var mDirtyFlags:Long = -1

    private val mboundView2:BadgeView
    /**
     * Maps five views from the layout, indices 0 to 4, which the private constructor casts to
     * their types.
     */
    constructor(bindingComponent:DataBindingComponent?, root:View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)) { 
    }
    private constructor(bindingComponent:DataBindingComponent?, root:View, bindings:Array<Any?>) : super(bindingComponent, root, 0
        , bindings[1] as ShapeableImageView?
        , bindings[0] as ConstraintLayout?
        , bindings[3] as AppCompatTextView?
        , bindings[4] as AppCompatTextView?
        ) {
        // Clears the layout tags on the bound views, then tags the root with this binding so the
        // binding can be found from the view.
        this.image.setTag(null)
        this.itemContainer.setTag(null)
        this.mboundView2 = bindings[2] as BadgeView
        this.mboundView2.setTag(null)
        this.title.setTag(null)
        this.year.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    protected override fun executeBindings(){
        var dirtyFlags = 0L 
        // Flags are read and reset under the lock, so a setItem during binding sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemDisplayScheduleSinceNullInt8Int0 = 0
        var itemDisplayScheduleSince:ZonedDateTime? = null
        val item = mItem
        var itemTitle:String? = null
        var itemBadge:ProductBadgeUiModel? = null
        var itemWideImage:String? = null

        if ((dirtyFlags and 0x3L) != 0L) {


                // A null item leaves every field null: image and title get null, the badge gets no
                // model and the year is hidden.
                if (item != null) {
                    // read item.displayScheduleSince
                    itemDisplayScheduleSince = item.displayScheduleSince
                    // read item.title
                    itemTitle = item.title
                    // read item.badge
                    itemBadge = item.badge
                    // read item.wideImage
                    itemWideImage = item.wideImage
                }


                // read item.displayScheduleSince == null
                val itemDisplayScheduleSinceNull = itemDisplayScheduleSince == null
            // Bits 0x8 and 0x4 record which side of the null check was taken, in the local copy of
            // the flags only.
            if((dirtyFlags and 0x3L) != 0L) {
                if(itemDisplayScheduleSinceNull) {
                        dirtyFlags = dirtyFlags or 0x8L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x4L
                }
            }


                // read (item.displayScheduleSince == null) ? 8 : 0
                itemDisplayScheduleSinceNullInt8Int0 = if(itemDisplayScheduleSinceNull) 8 else 0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            ImageBinding.setSrc(this.image, itemWideImage)
            BadgeBinding.bindBadge(this.mboundView2, itemBadge)
            TextViewBindingAdapter.setText(this.title, itemTitle)
            // 8 is View.GONE and 0 is View.VISIBLE, so a null date hides the year.
            this.year.setVisibility(itemDisplayScheduleSinceNullInt8Int0)
                // With a null date the text is left as it was, so the hidden view keeps whatever
                // it showed before.
                if(itemDisplayScheduleSince != null) {
                    // The date is turned into epoch milliseconds before Converters formats it.
                    this.year.setText(Converters.getDateTimeAgo(itemDisplayScheduleSince.toInstant().toEpochMilli()))
                }
        }
    }
    public override fun hasPendingBindings():Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    public override fun invalidateAll():Unit {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    public override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        // Any id other than 6 returns false, which tells the caller that this layout does not use
        // that variable.
        var variableSet:Boolean = true
            // 6 is the id of the item variable
            if (6 == variableId) {
                setItem(variable as ClipUi?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }
    public override fun setItem(Item:ClipUi?):Unit {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies observers of property 6 before scheduling the rebind.
        notifyPropertyChanged(6)
        super.requestRebind()
    }
    protected override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
        // Returns false because the constructor passes 0 local fields, so no observable field is
        // tracked.
        return false
    }
}

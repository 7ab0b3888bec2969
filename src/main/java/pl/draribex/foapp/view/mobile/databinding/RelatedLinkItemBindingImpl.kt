/*
 * Binds a RelatedLinkUi to a single text view that shows its url and description as an HTML link.
 * setItem sets dirty bit 0x1 and invalidateAll sets 0x2, and each one requests a rebind.
 * executeBindings takes and clears the flags and, if either bit is set, formats the url and
 * description through UiDataFormatter and bindHtml.
 */
package pl.draribex.foapp.view.mobile.databinding

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import pl.draribex.foapp.view.mobile.gui.binding.bindHtml
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

open class RelatedLinkItemBindingImpl : RelatedLinkItemBinding {

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2 before
     * the first pass.
     */
    private var mDirtyFlags:Long = -1

    /**
     * Maps two views: index 0 is the container, which is tagged and not kept, and index 1 is the
     * description text.
     */
    constructor(bindingComponent:DataBindingComponent?, root:View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)) { 
    }
    private constructor(bindingComponent:DataBindingComponent?, root:View, bindings:Array<Any?>) : super(bindingComponent, root, 0
        , bindings[1] as TextView?
        ) {
        val childView_0:ConstraintLayout = bindings[0] as ConstraintLayout
        childView_0.setTag(null)
        this.relatedLinkDescription.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    protected override fun executeBindings(){
        var dirtyFlags = 0L 
        synchronized(this) {
            // Flags are taken and cleared under the lock, so an item set during binding triggers
            // another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemDescription:String? = null
        var itemUrl:String? = null
        val item = mItem


        if ((dirtyFlags and 0x3L) != 0L) {


                // A null item leaves both url and description null.
                if (item != null) {
                    // read item.url
                    itemUrl = item.url
                    // read item.description
                    itemDescription = item.description
                }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
                    // A null item, url or description leaves the text empty,
                    // including on the first pass before any item has been set.
                    if (itemUrl != null && itemDescription != null) {
                        // The url and description are wrapped in a UiRawData.Link, and the
                        // formatted result goes to bindHtml for the view.
                        bindHtml(this.relatedLinkDescription, UiDataFormatter.createMetaData(this.relatedLinkDescription.getResources(), UiRawData.Link(itemUrl, itemDescription)))
                    } else {
                        this.relatedLinkDescription.setText(null)
                    }
                    // Set on every pass, including when the text is cleared, because links in the
                    // text only respond to taps with LinkMovementMethod.
                    this.relatedLinkDescription.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }
    public override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                // Any set bit means a pass is still pending.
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
        // Only id 6 is accepted, and any other id returns false.
        var variableSet:Boolean = true
            // 6 is the id of the item variable
            if (6 == variableId) {
                setItem(variable as RelatedLinkUi?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }
    public override fun setItem(Item:RelatedLinkUi?):Unit {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies observers of property 6 before asking for the rebind.
        notifyPropertyChanged(6)
        super.requestRebind()
    }
    protected override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
        // No observable fields are tracked, since the constructor passes 0 local fields.
        return false
    }
}

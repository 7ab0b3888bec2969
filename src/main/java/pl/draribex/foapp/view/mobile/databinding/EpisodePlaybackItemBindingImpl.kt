/*
 * Binds an EpisodeUi to a playback list row: the description from lead, the title, the image and
 * an info line. setItem sets dirty bit 0x1 and invalidateAll sets 0x2, and each one requests a
 * rebind. executeBindings takes and clears the flags and, if either bit is set, reads the item and
 * sets all four views. The info line joins the formatted episode number with the duration
 * metadata.
 */
package pl.draribex.foapp.view.mobile.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import com.google.android.material.imageview.ShapeableImageView
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

open class EpisodePlaybackItemBindingImpl : EpisodePlaybackItemBinding {

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2 before
     * the first pass.
     */
    private var mDirtyFlags:Long = -1

    /**
     * Maps five views, indices 0 to 4, where 0 is the container.
     */
    constructor(bindingComponent:DataBindingComponent?, root:View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)) { 
    }
    private constructor(bindingComponent:DataBindingComponent?, root:View, bindings:Array<Any?>) : super(bindingComponent, root, 0
        , bindings[4] as TextView?
        , bindings[3] as TextView?
        , bindings[2] as TextView?
        , bindings[1] as ShapeableImageView?
        ) {
        this.description.setTag(null)
        this.episodeInfo.setTag(null)
        this.episodeTitle.setTag(null)
        this.episodeView.setTag(null)
        val childView_0:ConstraintLayout = bindings[0] as ConstraintLayout
        childView_0.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    protected override fun executeBindings(){
        var dirtyFlags = 0L 
        // Flags are swapped out under the lock so that updates made during binding are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemImage:String? = null
        var itemDuration = 0
        var itemEpisodeNumber = 0
        var itemLead:String? = null
        val item = mItem
        var itemTitle:String? = null

        if ((dirtyFlags and 0x3L) != 0L) {


                // With a null item, the number and duration stay 0 and the texts stay null, and
                // the info line is still built from those zeros.
                if (item != null) {
                    // read item.episodeNumber
                    itemEpisodeNumber = item.episodeNumber
                    // read item.title
                    itemTitle = item.title
                    // read item.image
                    itemImage = item.image
                    // read item.duration
                    itemDuration = item.duration
                    // read item.lead
                    itemLead = item.lead
                }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.description, itemLead)
            // The episode_number resource is used as a format pattern that String.format fills
            // with the episode number.
            val episodeInfoAndroidResourcesGetStringStringUiStringR_stringEpisode_number = this.episodeInfo.getResources().getString(pl.draribex.foapp.view.mobile.R.string.episode_number)
            // The result is the filled pattern, then " | ", then the duration text. For episode 3,
            // the pattern is filled with 3 and followed by the separator and the formatted
            // duration.
            this.episodeInfo.setText(String.format(episodeInfoAndroidResourcesGetStringStringUiStringR_stringEpisode_number, itemEpisodeNumber) + " | " + UiDataFormatter.createMetaData(this.episodeInfo.getResources(), UiRawData.Duration(itemDuration, false)))
            TextViewBindingAdapter.setText(this.episodeTitle, itemTitle)
            ImageBinding.setSrc(this.episodeView, itemImage)
        }
    }
    public override fun hasPendingBindings():Boolean {
        synchronized(this) {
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
        // Only id 6 is accepted, and any other id returns false.
        var variableSet:Boolean = true
            // 6 is the id of the item variable
            if (6 == variableId) {
                setItem(variable as EpisodeUi?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }
    public override fun setItem(Item:EpisodeUi?):Unit {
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

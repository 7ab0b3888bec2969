/*
 * Binds a SectionEpisodeItemUi to an episode card: badge, title, series title, image, a metadata
 * line and a playback progress bar. setItem stores the item and sets dirty bit 0x1, while
 * invalidateAll sets 0x2, and each one then requests a rebind. executeBindings copies and clears
 * the flags and, if either bit is set, reads the item and writes every view. The metadata line
 * combines season, episode and duration through UiDataFormatter, and the progress bar appears only
 * once there is some play time.
 */
package pl.draribex.foapp.view.mobile.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import com.google.android.material.imageview.ShapeableImageView
import pl.draribex.foapp.view.mobile.gui.binding.BadgeBinding
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding
import pl.draribex.foapp.view.mobile.gui.binding.bindText
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.model.item.SectionEpisodeItemUi
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

open class CardItemEpisodeBindingImpl : CardItemEpisodeBinding {

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2 before
     * the first pass.
     */
    private var mDirtyFlags:Long = -1

    /**
     * Maps seven views, indices 0 to 6. Index 0 is the container, which is tagged but not kept as
     * a field.
     */
    constructor(bindingComponent:DataBindingComponent?, root:View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null)) { 
    }
    private constructor(bindingComponent:DataBindingComponent?, root:View, bindings:Array<Any?>) : super(bindingComponent, root, 0
        , bindings[6] as BadgeView?
        , bindings[3] as TextView?
        , bindings[1] as ShapeableImageView?
        , bindings[5] as TextView?
        , bindings[2] as ProgressBar?
        , bindings[4] as TextView?
        ) {
        this.badgeView.setTag(null)
        this.episodeTitle.setTag(null)
        this.episodeView.setTag(null)
        val childView_0:ConstraintLayout = bindings[0] as ConstraintLayout
        childView_0.setTag(null)
        this.metaData.setTag(null)
        this.progressBar.setTag(null)
        this.serialTitle.setTag(null)
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    protected override fun executeBindings(){
        var dirtyFlags = 0L 
        // Flags are taken and cleared under the lock, so a change made during binding marks a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemDuration = 0
        var metaDataAndroidContent:String? = null
        var itemWideImage:String? = null
        var itemPlayTime = 0
        var itemTitle:String? = null
        var itemBadge:ProductBadgeUiModel? = null
        var progressBarVisibility = 0
        var itemSerialTitle:String? = null
        val item = mItem

        if ((dirtyFlags and 0x3L) != 0L) {


                // A null item leaves the numbers at 0 and the strings null, so the metadata text
                // is null and the progress bar is hidden. When showEpisodeNumber is false, 0 is
                // passed in place of the real episode number, and the duration is always passed
                // with false.
                if (item != null) {
                    // read UiDataFormatter.createMetaData(context.getResources(), SeasonAndEpisode, Duration)
                    metaDataAndroidContent = UiDataFormatter.createMetaData(getRoot().getContext().getResources(), UiRawData.SeasonAndEpisode(item.seasonNumber, if(item.showEpisodeNumber) item.episodeNumber else 0), UiRawData.Duration(item.duration, false))
                    // read item.title
                    itemTitle = item.title
                    // read item.serialTitle
                    itemSerialTitle = item.serialTitle
                    // read item.wideImage
                    itemWideImage = item.wideImage
                    // read item.badge
                    itemBadge = item.badge
                    // read item.playTime
                    itemPlayTime = item.playTime
                    // read item.duration
                    itemDuration = item.duration
                }


                // read (item.playTime > 0)
                val isItemPlayTime = (itemPlayTime > 0)
            // Bits 0x8 and 0x4 record the playTime branch in the local flags only.
            if((dirtyFlags and 0x3L) != 0L) {
                if(isItemPlayTime) {
                        dirtyFlags = dirtyFlags or 0x8L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x4L
                }
            }


                // read (item.playTime > 0) ? View.VISIBLE : View.GONE
                progressBarVisibility = if((isItemPlayTime)) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            BadgeBinding.bindBadge(this.badgeView, itemBadge)
            TextViewBindingAdapter.setText(this.episodeTitle, itemTitle)
            ImageBinding.setSrc(this.episodeView, itemWideImage)
            TextViewBindingAdapter.setText(this.metaData, metaDataAndroidContent)
            // Max is set before progress so the progress is not clamped to the previous item's
            // max. For example, duration 2700 with playTime 900 fills a third of the bar.
            this.progressBar.setMax(itemDuration)
            this.progressBar.setProgress(itemPlayTime)
            // The bar is visible only when playTime > 0, and at 0 it is View.GONE.
            this.progressBar.setVisibility(progressBarVisibility)
            // The series title goes through bindText, while the other texts use
            // TextViewBindingAdapter.
            bindText(this.serialTitle, itemSerialTitle)
        }
    }
    public override fun hasPendingBindings():Boolean {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still pending.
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
        // Any id other than 6 is not used here and returns false.
        var variableSet:Boolean = true
            // 6 is the id of the item variable
            if (6 == variableId) {
                setItem(variable as SectionEpisodeItemUi?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }
    public override fun setItem(Item:SectionEpisodeItemUi?):Unit {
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

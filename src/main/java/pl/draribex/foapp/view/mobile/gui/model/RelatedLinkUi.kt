/*
 * Holds one related link's name, description and url, so it can be shown in a recycler list and
 * passed through a Parcel.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

class RelatedLinkUi(
    val name: String,
    val description: String,
    val url: String
) : Parcelable, RenderableListItem {

    /**
     * RelatedLinkUi is not a data class, so == here is reference identity, and both checks match
     * only the same instance. Each read of this property creates a new callback object.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem> get() = object : DiffUtil.ItemCallback<RelatedLinkUi>() {
        override fun areItemsTheSame(oldItem: RelatedLinkUi, newItem: RelatedLinkUi): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: RelatedLinkUi, newItem: RelatedLinkUi): Boolean = oldItem == newItem
    }

    override fun describeContents(): Int = 0

    /**
     * The strings are written in name, description, url order, and createFromParcel reads them
     * back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedLinkUi> = object : Parcelable.Creator<RelatedLinkUi> {
                override fun createFromParcel(parcel: Parcel) = RelatedLinkUi(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<RelatedLinkUi?> = arrayOfNulls(size)
            }

    }
}

/*
 * Describes one episode both as a RecyclerView list row and as a Parcelable. DiffUtil matches rows
 * across list updates by episodeId, then compares every constructor property through data-class
 * equality to decide whether a matched row must be redrawn. The parcel form writes the fields in
 * declaration order, with the two booleans as 1 or 0, and CREATOR reads them back in that same
 * order.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class EpisodeUi(
    val episodeId: Int,
    val title: String,
    val serialTitle: String,
    val description: String,
    val lead: String,
    val image: String,
    var seasonNumber: Int,
    val episodeNumber: Int,
    var showEpisodeNumber: Boolean,
    val duration: Int,
    val selected: Boolean,
) : Parcelable, RenderableListItem {

    /**
     * A new callback object is built on each access, and it compares only EpisodeUi instances.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem> get() {
        return object : DiffUtil.ItemCallback<EpisodeUi>() {
            override fun areItemsTheSame(oldItem: EpisodeUi, newItem: EpisodeUi): Boolean {
                return oldItem.episodeId == newItem.episodeId
            }

            override fun areContentsTheSame(oldItem: EpisodeUi, newItem: EpisodeUi): Boolean {
                // Data-class equality covers all eleven properties, including the mutable
                // seasonNumber and showEpisodeNumber, so a new instance with a different value for
                // either of them marks the row as changed.
                return oldItem == newItem
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(episodeId)
        out.writeString(title)
        out.writeString(serialTitle)
        out.writeString(description)
        out.writeString(lead)
        out.writeString(image)
        out.writeInt(seasonNumber)
        out.writeInt(episodeNumber)
        // Booleans travel as ints: true becomes 1 and false becomes 0, and createFromParcel reads
        // any non-zero value as true.
        out.writeInt(if (showEpisodeNumber) 1 else 0)
        out.writeInt(duration)
        out.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeUi> =
            object : Parcelable.Creator<EpisodeUi> {
                override fun createFromParcel(parcel: Parcel): EpisodeUi {
                    return EpisodeUi(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<EpisodeUi?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

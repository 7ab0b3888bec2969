/*
 * Carries one season of a series with its optional episode list. It is flattened to a Parcel and
 * rebuilt from one by writing and reading the fields in one fixed order.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcel
import android.os.Parcelable

data class SeasonUi(
    val seriesId: Int,
    val seasonId: Int,
    val seasonNumber: Int,
    val showSeasonNumber: Boolean,
    val episodeList: List<EpisodeUi>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seriesId)
        out.writeInt(seasonId)
        out.writeInt(seasonNumber)
        out.writeInt(if (showSeasonNumber) 1 else 0)
        // A 0/1 marker keeps null apart from an empty list. For two episodes, this writes 1, then
        // 2, then each episode's own fields.
        if (episodeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodeList.size)
            episodeList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonUi> = object : Parcelable.Creator<SeasonUi> {
            override fun createFromParcel(parcel: Parcel): SeasonUi {
                // Arguments are evaluated left to right, which matches the write order. A size of
                // 0 gives the empty range 1..0, so the result is an empty list, not null.
                return SeasonUi(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else (1..parcel.readInt()).map { EpisodeUi.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<SeasonUi?> {
                return arrayOfNulls(size)
            }
        }

    }
}

/*
 * Carries seven lists of strings for the GUI layer and makes them Parcelable. writeToParcel stores
 * the lists one after another, and CREATOR rebuilds the object by reading them back by position,
 * so both must follow the same field order.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcel
import android.os.Parcelable

data class DictionariesUi(
    @JvmField val countries: List<String> = emptyList(),
    val audioLanguages: List<String> = emptyList(),
    val subtitleLanguages: List<String> = emptyList(),
    val actors: List<String> = emptyList(),
    val genres: List<String> = emptyList(),
    val directors: List<String> = emptyList(),
    val scriptwriters: List<String> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is the only record of which list is which, so reordering or adding a field
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(countries)
        out.writeStringList(audioLanguages)
        out.writeStringList(subtitleLanguages)
        out.writeStringList(actors)
        out.writeStringList(genres)
        out.writeStringList(directors)
        out.writeStringList(scriptwriters)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DictionariesUi> =
            object : Parcelable.Creator<DictionariesUi> {
                override fun createFromParcel(parcel: Parcel): DictionariesUi {
                    // Arguments are positional and read in write order, and the !! holds because
                    // writeToParcel is never given a null list.
                    return DictionariesUi(
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                    )
                }

                override fun newArray(size: Int): Array<DictionariesUi?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

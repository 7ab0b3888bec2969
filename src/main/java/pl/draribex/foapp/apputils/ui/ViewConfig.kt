/*
 * Base Parcelable config with no fields; it writes a single int 1, and its creator reads that int
 * back and discards it, keeping reads matched to writes.
 */
package pl.draribex.foapp.apputils.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class ViewConfig() : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewConfig> {
            override fun createFromParcel(parcel: Parcel) = ViewConfig().let {
                parcel.readInt()
                it
            }

            override fun newArray(size: Int) = arrayOfNulls<ViewConfig>(size)
        }
    }
}

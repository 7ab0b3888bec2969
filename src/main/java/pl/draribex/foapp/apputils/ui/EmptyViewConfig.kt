/*
 * Stateless singleton ViewConfig whose creator consumes the one written int and returns the same
 * object, so it stays the single instance after unparcelling.
 */
package pl.draribex.foapp.apputils.ui

import android.os.Parcel
import android.os.Parcelable

object EmptyViewConfig : ViewConfig() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyViewConfig> {
        override fun createFromParcel(parcel: Parcel) = EmptyViewConfig.let {
            parcel.readInt()
            it
        }

        override fun newArray(size: Int) = arrayOfNulls<EmptyViewConfig>(size)
    }
}

package pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picked birth date; month is 1-based.
 */
@Parcelize
data class BirthDate(
    val year: Int,
    val month: Int,
    val day: Int
) : Parcelable

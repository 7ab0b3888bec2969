/*
 * Holds an error's title, subtitle and identifiers for display and builds one-line message texts
 * from them. Presence flags and the default title and subtitle are computed when the object is
 * constructed, while the message texts and errorInfo are computed lazily on first read. The prefix
 * and postfix variants combine singleLineMessage with errorInfo. Equality, hashing and parcelling
 * use only the five constructor values, and the parcel write order must match the read order in
 * CREATOR.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

class ErrorUiModel(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val errorId: String? = null,
    val errorType: String? = null,
    val errorNumber: Int? = null
) :
    Parcelable {

    val hasTitle: Boolean = !title.isNullOrBlank()

    val hasSubtitle: Boolean = !subtitle.isNullOrBlank()

    val hasMessage: Boolean = hasTitle || hasSubtitle

    val hasErrorId: Boolean = !errorId.isNullOrBlank()

    val hasErrorType: Boolean = !errorType.isNullOrBlank()

    /**
     * Zero counts as absent, so errorNumber 0 never appears in errorInfo.
     */
    val hasErrorNumber: Boolean = errorNumber != null && errorNumber != 0

    /**
     * Evaluated on every construction, so ResProvider is queried even when the default is never
     * read.
     */
    val titleOrDefault: CharSequence =
        if (hasTitle) title!! else ResProvider.getSpannedString(R.string.default_error)

    val subtitleOrDefault: CharSequence =
        if (hasSubtitle) subtitle!! else ResProvider.getSpannedString(R.string.error_unknown)

    val singleLineMessage: CharSequence by lazy {
        when {
            hasTitle -> title
            // Title wins when present, the default text is used only when both title and subtitle
            // are blank, and otherwise subtitle is used; each branch yields a non-null value,
            // which is what the trailing !! relies on.
            !hasSubtitle -> ResProvider.getSpannedString(R.string.default_error)
            else -> subtitle
        }!!
    }

    /**
     * Concatenating with a String flattens any spans. For example, errorType "AUTH", errorId "42"
     * and no title or subtitle give "[AUTH:42] " followed by the default_error text.
     */
    val singleLineMessageWithPrefixInfo: CharSequence by lazy {
        if (errorInfo.isNotBlank()) {
            "[" + errorInfo + "] " + singleLineMessage
        } else {
            singleLineMessage
        }
    }

    val singleLineMessageWithPostfixInfo: CharSequence by lazy {
        if (errorInfo.isNotBlank()) {
            // toString() drops spans from the message, so the result is plain text.
            singleLineMessage.toString() + " (" + errorInfo + ")"
        } else {
            singleLineMessage
        }
    }

    /**
     * Priority runs type:id (only when there is no title or subtitle), then number:id, id,
     * number:type, type, number. For example, title "Oops", errorNumber 500 and errorId "abc" skip
     * the first branch and yield "500:abc".
     */
    val errorInfo: String by lazy {
        when {
            !hasMessage && hasErrorType && hasErrorId -> "$errorType:$errorId"

            hasErrorNumber && hasErrorId -> "$errorNumber:$errorId"
            hasErrorId -> errorId.toString()

            hasErrorNumber && hasErrorType -> "$errorNumber:$errorType"
            hasErrorType -> errorType.toString()

            hasErrorNumber -> errorNumber.toString()
            else -> ""
        }
    }


    override fun toString(): String {
        return singleLineMessageWithPostfixInfo.toString()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorUiModel) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (errorId != other.errorId) return false
        if (errorType != other.errorType) return false
        if (errorNumber != other.errorNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (errorId?.hashCode() ?: 0)
        result = 31 * result + (errorType?.hashCode() ?: 0)
        result = 31 * result + (errorNumber?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        TextUtils.writeToParcel(this.title, out, flags)
        TextUtils.writeToParcel(this.subtitle, out, flags)
        out.writeString(this.errorId)
        out.writeString(this.errorType)

        // An int marker precedes the value, so null and 0 survive the round trip as distinct
        // values.
        if (this.errorNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.errorNumber)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorUiModel> {

            // The arguments are evaluated left to right, which reads the fields in the same order
            // writeToParcel wrote them; the marker int is read before the number.
            override fun createFromParcel(parcel: Parcel) = ErrorUiModel(
                title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                errorId = parcel.readString(),
                errorType = parcel.readString(),
                errorNumber = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ErrorUiModel>(size)

        }

    }

}

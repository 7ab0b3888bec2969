/*
 * Keeps the current contact (id, type, email and optional phone) in the private IPRESSO_CONTACT
 * preferences file. Single fields are changed through put, while setContact wipes the file and
 * writes all four in one synchronous commit. Getters fall back to defaults when a key is absent.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import pl.draribex.foapp.domain.model.analytics.ContactData
import timber.log.Timber

class IpressoContactDao(private val ctx: Context) {
    private val prefs by lazy {
        ctx.getSharedPreferences("IPRESSO_CONTACT", MODE_PRIVATE)
    }

    /**
     * Reads the same IPRESSO_CONTACT file as prefs and returns an empty string, not null, when no
     * email is stored.
     */
    var contactEmail: String
        get() = ctx.getSharedPreferences("IPRESSO_CONTACT", MODE_PRIVATE).getString("contactEmail", "") ?: ""
        set(value) = put { putString("contactEmail", value) }

    /**
     * Null when no phone is stored, including after setContact with a null phone, because putting
     * a null string removes the key.
     */
    val contactPhone: String?
        get() = prefs.getString("contactPhone", null)

    var contactId: String
        get() {
            Timber.d("try getContactId ?")
            return (prefs.getString("contactId", "def val") ?: "null val").also {
                Timber.d("getContactId $it")
            }
        }
        set(value) = put { putString("contactId", value) }

    @SuppressLint("ApplySharedPref")
    private fun put(edit: SharedPreferences.Editor.() -> Unit) {
        prefs.edit().apply(edit).commit()
    }

    @SuppressLint("ApplySharedPref")
    fun setContact(contactId: String, contactType: ContactData.Type, contactEmail: String, contactPhone: String?) {
        Timber.d("setContact id: $contactId type: $contactType contactEmail: <$contactEmail>")
        // clear drops every key in the file, including any not rewritten below, before the four
        // values are committed together.
        prefs.edit()
            .clear()
            .putString("contactId", contactId)
            .putInt("contactType", contactType.id)
            .putString("contactEmail", contactEmail)
            .putString("contactPhone", contactPhone)
            .commit() // written synchronously
    }

    var contactType: ContactData.Type
        get() {
            val id = prefs.getInt("contactType", ContactData.Type.NONE.id)
            // A missing key or an id that matches no enum value yields NONE.
            return ContactData.Type.values().firstOrNull { it.id == id } ?: ContactData.Type.NONE
        }
        set(value) = put { putInt("contactType", value.id) }
}

package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import pl.draribex.foapp.domain.model.analytics.ContactData
import timber.log.Timber

internal class IpressoContactDao(private val ctx: Context) {
    private val prefs by lazy {
        ctx.getSharedPreferences("IPRESSO_CONTACT", MODE_PRIVATE)
    }

    /**
     * Returns an empty string when no email is stored.
     */
    fun getContactEmail() =
        ctx.getSharedPreferences("IPRESSO_CONTACT", MODE_PRIVATE).getString("contactEmail", "") ?: ""

    fun getContactId(): String {
        Timber.d("try getContactId ?")
        // Returns "def val" when no contactId is stored, so callers never see an empty string for
        // a missing id.
        return (prefs.getString("contactId", "def val") ?: "null val").also {
            Timber.d("getContactId $it")
        }
    }

    @SuppressLint("ApplySharedPref")
    fun setContact(contactId: String, contactType: ContactData.Type, contactEmail: String, contactPhone: String?) {
        Timber.d("setContact id: $contactId type: $contactType contactEmail: <$contactEmail>")
        // clear() drops every stored contact key first, so a null contactPhone leaves no old phone
        // behind.
        prefs.edit()
            .clear()
            .putString("contactId", contactId)
            .putInt("contactType", contactType.id)
            .putString("contactEmail", contactEmail)
            .putString("contactPhone", contactPhone)
            .commit() // written synchronously
    }

    fun getContactType(): ContactData.Type {
        val id = prefs.getInt("contactType", ContactData.Type.NONE.id)
        // An unknown or missing stored id maps to NONE rather than failing.
        return ContactData.Type.values().firstOrNull { it.id == id } ?: ContactData.Type.NONE
    }
}

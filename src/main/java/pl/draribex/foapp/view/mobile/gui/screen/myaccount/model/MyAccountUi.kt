/*
 * Converts a SubscriberDetail into display strings for the account screen through an Rx Function
 * mapper.
 */
package pl.draribex.foapp.view.mobile.gui.screen.myaccount.model

import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.utils.DateUtils

data class MyAccountUi(
    @JvmField val email: String,
    @JvmField val phone: String,
    val gender: String?,
    @JvmField val dateOfBirth: String
) {
    companion object {
        // A missing birth date shows as an empty string.
        val mapper = Function<SubscriberDetail, MyAccountUi> {
            MyAccountUi(it.email, it.phone, it.gender?.name, it.dateOfBirth?.format(DateUtils.LOCAL_DATE).orEmpty())
        }
    }
}

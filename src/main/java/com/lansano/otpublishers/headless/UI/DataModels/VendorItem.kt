/*
 * Holds a vendor's id, name and mutable consent state, which equality and hashing both include.
 */
package com.lansano.otpublishers.headless.UI.DataModels

data class VendorItem(
    val id: String,
    val name: String,
    var consentState: ConsentState
) {
    override fun toString(): String {
        return "VendorItem(id=$id, name=$name, consentState=$consentState)"
    }
}

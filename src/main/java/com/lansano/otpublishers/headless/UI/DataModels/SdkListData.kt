/*
 * Groups colors, labels, text properties, search bar settings and list UI properties into one
 * immutable value object. As a data class, it gets equals, hashCode and copy generated from the
 * constructor properties.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.PcUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SdkListUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

/**
 * Colors are nullable strings, so callers must handle a missing color. Besides the colors, only
 * otPCUIProperty may be null; every other property object is required.
 */
data class SdkListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: TextProperty,
    val summaryDescription: TextProperty,
    val searchBarProperty: SearchBarProperty,
    val allowAllToggleTextProperty: TextProperty,
    val otSdkListUIProperty: SdkListUiProperty,
    val otPCUIProperty: PcUiProperty?
) {
    /**
     * Lists every constructor property in declaration order under the label SDKListData. Because
     * this is written by hand, a property added to the constructor will not appear here until it
     * is added.
     */
    override fun toString(): String {
        return "SDKListData(showSdkDescription=$showSdkDescription, backButtonColor=$backButtonColor, backgroundColor=$backgroundColor, filterOnColor=$filterOnColor, filterOffColor=$filterOffColor, dividerColor=$dividerColor, toggleThumbColorOn=$toggleThumbColorOn, toggleThumbColorOff=$toggleThumbColorOff, toggleTrackColor=$toggleTrackColor, consentLabel=$consentLabel, summaryTitle=$summaryTitle, summaryDescription=$summaryDescription, searchBarProperty=$searchBarProperty, allowAllToggleTextProperty=$allowAllToggleTextProperty, otSdkListUIProperty=$otSdkListUIProperty, otPCUIProperty=$otPCUIProperty)"
    }
}

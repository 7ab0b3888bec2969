/*
 * Bundles colors, titles, button, toggle and search bar settings, plus a flag for the general
 * vendor toggle, into one immutable value. As a data class, it gets equals, hashCode and copy
 * generated over all twenty-three constructor properties.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PageHeaderTitleProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PcUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorListUiProperty

/**
 * Here consentLabel is nullable, as are every color and the two vendor-group title strings. The
 * trailing comma after the last parameter lets new properties be appended without editing that
 * line.
 */
data class VendorListData(
    val pcBackgroundColor: String?,
    val vendorListUIProperty: VendorListUiProperty,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleTrackColor: String?,
    val toggleThumbOnColor: String?,
    val toggleThumbOffColor: String?,
    val confirmMyChoiceProperty: ButtonProperty,
    val pcButtonTextColor: String?,
    val vlTitleTextProperty: TextProperty,
    val pcTextColor: String?,
    val isGeneralVendorToggleEnabled: Boolean,
    val searchBarProperty: SearchBarProperty,
    val iabVendorsTitle: String?,
    val googleVendorsTitle: String?,
    val consentLabel: String?,
    val backButtonColor: String?,
    val pcButtonColor: String?,
    val vlPageHeaderTitle: PageHeaderTitleProperty,
    val allowAllToggleTextProperty: TextProperty,
    val otPCUIProperty: PcUiProperty?,
    val rightChevronColor: String?,
) {
    /**
     * Prints all twenty-three properties in declaration order. Because it is written by hand, a
     * new constructor property stays out of the output until it is added here.
     */
    override fun toString(): String {
        return "VendorListData(pcBackgroundColor=$pcBackgroundColor, vendorListUIProperty=$vendorListUIProperty, filterOnColor=$filterOnColor, filterOffColor=$filterOffColor, dividerColor=$dividerColor, toggleTrackColor=$toggleTrackColor, toggleThumbOnColor=$toggleThumbOnColor, toggleThumbOffColor=$toggleThumbOffColor, confirmMyChoiceProperty=$confirmMyChoiceProperty, pcButtonTextColor=$pcButtonTextColor, vlTitleTextProperty=$vlTitleTextProperty, pcTextColor=$pcTextColor, isGeneralVendorToggleEnabled=$isGeneralVendorToggleEnabled, searchBarProperty=$searchBarProperty, iabVendorsTitle=$iabVendorsTitle, googleVendorsTitle=$googleVendorsTitle, consentLabel=$consentLabel, backButtonColor=$backButtonColor, pcButtonColor=$pcButtonColor, vlPageHeaderTitle=$vlPageHeaderTitle, allowAllToggleTextProperty=$allowAllToggleTextProperty, otPCUIProperty=$otPCUIProperty, rightChevronColor=$rightChevronColor)"
    }
}

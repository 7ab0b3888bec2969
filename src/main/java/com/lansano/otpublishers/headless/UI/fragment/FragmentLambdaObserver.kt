/*
 * Observes emitted values and branches on classId. For 0 it builds and wires the SDK list screen
 * of an OtSdkListFragment from SdkListData. For any other id it passes a Throwable to a
 * SectionScreenFragment's general error display. The list branch creates the adapter with click
 * and toggle listeners bound to the fragment and attaches the allow-all toggle listener. It then
 * styles the header, back button and search bar from the data's colour and font properties. It
 * calls updateAllowAll in a fixed order: first with the toggle's checked state, then with a
 * parent-child decision, then with null. Every step reads the fragment's binding through !!, so
 * values must only arrive while the fragment's view exists.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lansano.otpublishers.headless.Internal.Helper.applyColor
import com.lansano.otpublishers.headless.Internal.Helper.isRtl
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.DataModels.SdkListData
import com.lansano.otpublishers.headless.UI.adapter.SdkListAdapter
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenFragment

class FragmentLambdaObserver(private val target: Fragment, private val classId: Int) :
    Observer<Any> {
    override fun onChanged(t: Any) {
        // Each branch casts both the target and the value, so classId must match the fragment type
        // and the emitted type; a mismatch throws ClassCastException.
        when (classId) {
            0 -> {
                val fragment = (target as com.lansano.otpublishers.headless.UI.fragment.OtSdkListFragment)
                val sdkListData = t as SdkListData
                fragment.adapter =
                    SdkListAdapter(
                        sdkListData,
                        fragment.fontFamily,
                        (fragment.viewModel()).parentChildEnabled,
                        fragment.viewModel().filterOnColor,
                        fragment.viewModel().filterOffColor,
                        SdkClickListener(fragment),
                        SdkToggleListener(fragment)
                    )
                fragment.binding!!.mainLayout.sdkList.adapter = fragment.adapter
                // Setting the item animator to null turns off item change animations when the list
                // is updated.
                fragment.binding!!.mainLayout.sdkList.itemAnimator = null
                fragment.binding!!.mainLayout.sdkAllowAllToggle.contentDescription =
                    sdkListData.consentLabel
                // The listener holds this SdkListData, so later toggles work with the data from
                // this emission.
                fragment.binding!!.mainLayout.sdkAllowAllToggle.setOnCheckedChangeListener(
                    AllowAllCheckedListener(fragment, sdkListData)
                )
                fragment.binding!!.parentSdkList.applyColor(sdkListData.backgroundColor)
                fragment.binding!!.mainLayout.sdkParentLayout.applyColor(sdkListData.backgroundColor)
                Preconditions.a(
                    fragment.binding!!.mainLayout.sdkAllowAllTitle,
                    sdkListData.allowAllToggleTextProperty,
                    null,
                    null,
                    true,
                    6
                )
                Preconditions.a(
                    fragment.binding!!.mainLayout.sdkAllowAllTitle,
                    sdkListData.summaryTitle.fontProperty,
                    fragment.fontFamily
                )
                // The first updateAllowAll call passes the toggle's current checked state together
                // with the data.
                fragment.updateAllowAll(fragment.binding!!.mainLayout.sdkAllowAllToggle.isChecked, sdkListData)
                val viewModel = fragment.viewModel()
                if (viewModel.parentChildEnabled.toBoolean()) {
                    var parentChildJson = viewModel.parentChildSource
                    // A null source skips resolving and stays null, which makes the argument below
                    // true. A thrown exception is logged at level 6 and yields an empty string,
                    // which is then checked by isParentChildJsonValid.
                    if (parentChildJson != null) {
                        // fall back to the raw source when the resolved JSON is empty
                        parentChildJson = try {
                            viewModel.parentChildResolver.resolve(parentChildJson)
                                .takeUnless { it.isNullOrEmpty() }
                                ?: viewModel.parentChildSource
                        } catch (e: Exception) {
                            OTLogger.log(
                                6,
                                "OTSDKListFragment",
                                "Error on getting parent child JSON. Error message = " + e.message
                            )
                            ""
                        }
                    }
                    // The check short-circuits: a null JSON gives true without validation;
                    // otherwise an invalid JSON gives true, and only a valid one defers to
                    // hasParentChild.
                    fragment.updateAllowAll(
                        parentChildJson == null ||
                            !viewModel.dataSource.isParentChildJsonValid(parentChildJson) ||
                            viewModel.hasParentChild()
                    )
                } else {
                    fragment.updateAllowAll(false)
                }

                fragment.binding!!.mainLayout.apply {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // so every colour string used here must be a valid colour.
                    sdkListContainer.setBackgroundColor(Color.parseColor(sdkListData.backgroundColor))
                    sdkListPageTitle.setTextColor(
                        Color.parseColor(sdkListData.summaryTitle.textColor)
                    )
                    sdkListPageTitle.applyColor(sdkListData.backgroundColor)
                    backFromSdklist.contentDescription =
                        sdkListData.otSdkListUIProperty.backButtonProperty.contentDescription()
                    backFromSdklist.applyColor(sdkListData.backButtonColor)
                }

                fragment.updateAllowAll(null)
                fragment.binding!!.mainLayout.searchView.apply {
                    // The field is kept expanded, and the focus that onActionViewExpanded requests
                    // is cleared, so the search field shows open but unfocused.
                    isIconifiedByDefault = false
                    onActionViewExpanded()
                    clearFocus()
                    setOnQueryTextListener(SearchQueryListener(fragment))
                    setOnCloseListener(SearchCloseListener(fragment))
                }

                fragment.binding!!.mainLayout.searchView.apply {
                    // An empty placeholder keeps whatever hint the view already has.
                    if (sdkListData.searchBarProperty.placeHolderText.isNotEmpty()) {
                        queryHint = sdkListData.searchBarProperty.placeHolderText
                    }
                    val searchEditText =
                        findViewById<EditText>(androidx.appcompat.R.id.search_src_text)

                    if (!sdkListData.searchBarProperty.textColor.isNullOrEmpty())
                        searchEditText.setTextColor(Color.parseColor(sdkListData.searchBarProperty.textColor))

                    if (!sdkListData.searchBarProperty.hintTextColor.isNullOrEmpty())
                        searchEditText.setHintTextColor(
                            Color.parseColor(
                                sdkListData.searchBarProperty.hintTextColor
                            )
                        )

                    OTLogger.log(
                        3,
                        "OTSDKListFragment",
                        "font ${sdkListData.searchBarProperty.placeHolderTextProperty}"
                    )
                    Preconditions.a(
                        searchEditText,
                        sdkListData.searchBarProperty.placeHolderTextProperty.fontProperty,
                        fragment.fontFamily
                    )
                    // Only right-to-left contexts change the alignment; otherwise the field keeps
                    // its current alignment.
                    if (searchEditText.context.isRtl()) searchEditText.textAlignment =
                        View.TEXT_ALIGNMENT_VIEW_END

                    if (!sdkListData.searchBarProperty.magIconColor.isNullOrEmpty())
                        // SRC_IN paints the colour only over the icon's own shape.
                        findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).setColorFilter(
                            Color.parseColor(
                                sdkListData.searchBarProperty.magIconColor
                            ), PorterDuff.Mode.SRC_IN
                        )


                    if (!sdkListData.searchBarProperty.closeIconColor.isNullOrEmpty())
                        findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).setColorFilter(
                            Color.parseColor(
                                sdkListData.searchBarProperty.closeIconColor
                            ), PorterDuff.Mode.SRC_IN
                        )

                    val searchViewEditText = findViewById<View>(androidx.appcompat.R.id.search_edit_frame)
                    searchViewEditText.setBackgroundResource(R.drawable.ot_search_border)

                    // Blank properties fall back to defaults: stroke width 0, the page background
                    // as stroke colour, a fixed fill colour and a radius of 20. For example,
                    // strokeWidth "2" with an empty cornerRadius gives a 2 px border and 20 px
                    // corners.
                    val strokeWidth = sdkListData.searchBarProperty.strokeWidth.takeUnless { it.isNullOrEmpty() } ?: "0"
                    val strokeColor = sdkListData.searchBarProperty.strokeColor.takeUnless { it.isNullOrEmpty() } ?: sdkListData.backgroundColor
                    val fillColor = sdkListData.searchBarProperty.fillColor.takeUnless { it.isNullOrEmpty() } ?: "#2D6B6767"
                    val cornerRadius = sdkListData.searchBarProperty.cornerRadius.takeUnless { it.isNullOrEmpty() } ?: "20"
                    val drawableBG = GradientDrawable().apply {
                        // toInt throws NumberFormatException on text such as "1.5", so strokeWidth
                        // must be integer text; cornerRadius goes through toFloat and accepts
                        // decimals.
                        setStroke(
                            strokeWidth.toInt(),
                            Color.parseColor(strokeColor)
                        )
                        shape = GradientDrawable.RECTANGLE
                        setColor(Color.parseColor(fillColor))
                        setCornerRadius(cornerRadius.toFloat())
                    }

                    // This is assigned last, so this drawable is the background that stays on the
                    // edit frame.
                    searchViewEditText.background = drawableBG
                }
            }

            else -> {
                // Any classId other than 0 lands here. The value must be a Throwable, and it is
                // shown through the fragment's general error with null for the other arguments.
                val fragment = (target as SectionScreenFragment)
                val bindingT = t as Throwable
                fragment.showGeneralError(null, bindingT, null)
            }
        }
    }
}

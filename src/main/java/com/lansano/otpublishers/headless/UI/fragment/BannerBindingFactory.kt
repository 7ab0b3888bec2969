/*
 * Delegates to FragmentOtBannerBinding::bind, turning a banner view into its view binding.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View
import com.lansano.otpublishers.headless.databinding.FragmentOtBannerBinding

internal object BannerBindingFactory : (View) -> FragmentOtBannerBinding by FragmentOtBannerBinding::bind

/*
 * Supplies CreationExtras for lazy view-model creation: resolves the owner lazily and uses its
 * default extras if it offers a default factory.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras, kotlin.jvm.internal.Lambda<CreationExtras>(0) {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        val factory = storeOwner as? HasDefaultViewModelProviderFactory
        val extras = factory?.defaultViewModelCreationExtras
        // Owners without a default factory fall back to CreationExtras.Empty.
        return extras ?: CreationExtras.Empty
    }
}

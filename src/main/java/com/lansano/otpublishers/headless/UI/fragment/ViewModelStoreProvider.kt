/*
 * Function object returning the ViewModelStore of the lazily resolved owner; the owner is created
 * on the first invoke.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore, kotlin.jvm.internal.Lambda<ViewModelStore>(0) {
    override fun invoke(): ViewModelStore =
        owner.value.viewModelStore
}

/*
 * Function wrapper that yields the ViewModelStoreOwner by calling ownerProducer on every invoke,
 * without caching the result.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner, kotlin.jvm.internal.Lambda<ViewModelStoreOwner>(0) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.ads.zzamh
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModelStore from the lazily resolved owner, so the owner is only resolved when
 * the store is first requested.
 */
class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return zzamh.`_access$viewModels$lambda_1`(lazy).viewModelStore
    }
}

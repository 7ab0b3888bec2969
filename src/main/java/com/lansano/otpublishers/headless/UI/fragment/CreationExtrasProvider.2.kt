package com.lansano.otpublishers.headless.UI.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.ads.zzamh
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /**
     * Uses the owner's default creation extras when it implements
     * HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): CreationExtras {
        val owner = zzamh.`_access$viewModels$lambda_1`(lazy)
        val hasDefaultExtras =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        // Owners without a default factory get CreationExtras.Empty rather than null.
        return hasDefaultExtras?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

// Stand-in for the maker's tracking library (com.ixdador.tracking.provider.default_, not on Maven
// Central): tells the tracker which device and app the sessions come from.
package com.ixdador.tracking.provider.default_

import android.content.Context
import android.os.Build

class DefaultTrackingDeviceInfoProvider(context: Context) {
    val packageName: String = context.packageName
    val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    val osVersion: String = Build.VERSION.RELEASE ?: ""
}

package com.lansano.otpublishers.headless.UI.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Custom accessibility delegate used to explicitly expose a clickable action with a provided label.
 * @param label The label that describes the interaction
 */
class LabeledClickDelegate(private val label: String?) : AccessibilityDelegateCompat() {

    /**
     * Keeps the default node info from super and adds a click action, so screen readers announce
     * the given label as the click action.
     */
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // Call super to preserve original accessibility behavior
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Add a standard ACTION_CLICK accessibility action with a custom label
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_CLICK, label
            )
        )
    }
}

/*
 * Passes each check change, with the new state, to the fragment's a() together with the list entry
 * given at construction.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.widget.CompoundButton

class FilterCheckListener(val fragment: h,
                          val sdkListData: com.lansano.otpublishers.headless.UI.DataModels.h
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.a(isChecked, sdkListData)
    }

}

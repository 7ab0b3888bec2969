/*
 * Routes a click by classId; any nonzero value restarts target as a SplashActivity, and a target
 * of the wrong type throws ClassCastException.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.view.View
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashActivity

class ClickDispatchListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> (target as b).d()
            else -> (target as SplashActivity).restartActivity()
        }
    }
}

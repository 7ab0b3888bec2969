package com.lansano.otpublishers.headless.UI

/** Navigation a consent screen asks of the screen that opened it (1 close, 2 and 3 renew a child). */
interface UIActions {
    fun onAction(type: Int)
}

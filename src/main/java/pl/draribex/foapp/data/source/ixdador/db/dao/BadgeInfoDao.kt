package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences

class BadgeInfoDao(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("BADGE_INFO", Context.MODE_PRIVATE)

    /**
     * Minus one marks a limit that has not been set yet.
     */
    var newDaysLimit: Long = -1
    var lastChanceDaysLimit: Long = -1
}

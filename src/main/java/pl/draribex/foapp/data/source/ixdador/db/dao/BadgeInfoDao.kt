package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences

class BadgeInfoDao(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("BADGE_INFO", Context.MODE_PRIVATE)

    /**
     * Minus one marks a limit that has not been set yet. Stored under the keys that
     * IxdaDorRepoImpl.getBadgeInfo reads.
     */
    var newDaysLimit: Long
        get() = sharedPreferences.getLong("NEW_DAYS_LIMIT", -1)
        set(value) = sharedPreferences.edit().putLong("NEW_DAYS_LIMIT", value).apply()
    var lastChanceDaysLimit: Long
        get() = sharedPreferences.getLong("LAST_CHANCE_DAYS_LIMIT", -1)
        set(value) = sharedPreferences.edit().putLong("LAST_CHANCE_DAYS_LIMIT", value).apply()
}

/*
 * Declares a class that takes a Context and has a companion ISO local date-time formatter.
 */
package pl.draribex.foapp.data.source.auth.dao

import android.content.Context

import org.threeten.bp.format.DateTimeFormatter

class StbCodeDao(ctx: Context) {
    companion object {
        private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}

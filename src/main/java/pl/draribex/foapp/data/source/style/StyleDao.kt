/*
 * Holds a private "STYLES" preferences file, opened lazily, and a kid-mode flag.
 */
package pl.draribex.foapp.data.source.style

import android.content.Context

class StyleDao(private val ctx: Context) {

    val prefs by lazy { ctx.getSharedPreferences("STYLES", Context.MODE_PRIVATE) }

    var isForcedKidMode = false
}

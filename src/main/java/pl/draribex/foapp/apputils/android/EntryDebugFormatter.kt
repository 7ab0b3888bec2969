/*
 * Formats one bundle entry as key=value, and prints null for an absent key.
 */
package pl.draribex.foapp.apputils.android

import android.os.Bundle

class EntryDebugFormatter(private val bundle: Bundle) : (String) -> String {
    override fun invoke(key: String): String {
        return "$key=${bundle.get(key)}"
    }
}

/*
 * Caches language settings from the LANG shared preferences. currentLanguage and
 * supportedLanguages push changes to lazily created BehaviorSubjects, while the other language
 * fields only fall back to stored values and never emit.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import io.reactivex.subjects.BehaviorSubject

class LanguageDao(val ctx: Context) {
    val prefs by lazy { ctx.getSharedPreferences("LANG", Context.MODE_PRIVATE) }

    val currentLanguageSubject by lazy { BehaviorSubject.createDefault(currentLanguage) }
    var currentLanguage: String = ""
        get() {
            if (field.isBlank()) {
                // Goes through the setter so the subject gets the stored value
                currentLanguage = prefs.getString("language", "") ?: ""
            }
            return field
        }
        set(value) {
            // Setting the same value again emits nothing, so subscribers see only real changes.
            if (value != field) {
                field = value
                currentLanguageSubject.onNext(value)
            }
        }

    /**
     * This is the only method here that stores a language string; the currentLanguage setter and
     * the plain language fields do not write to preferences.
     */
    fun setLangInPref(value: String, key: String) {
        prefs
            .edit()
            .putString(key, value)
            .apply()
    }

    /**
     * Each falls back to what setLangInPref stored under its key while it is blank.
     */
    var userChosenLanguage: String = ""
        get() = field.ifBlank { prefs.getString("language", "") ?: "" }
    var domainLanguage: String = ""
        get() = field.ifBlank { prefs.getString("domainLang", "") ?: "" }
    var audioLanguage: String = ""
        get() = field.ifBlank { prefs.getString("audioLang", "") ?: "" }
    var subtitlesLanguage: String = ""
        get() = field.ifBlank { prefs.getString("subtitlesLang", "") ?: "" }

    val supportedLanguagesSubject by lazy { BehaviorSubject.createDefault(supportedLanguages) }
    var supportedLanguages: List<String> = emptyList()
        get() {
            if (field.isEmpty()) {
                // A stored empty set leaves the field empty, so it is read again on the next
                // access.
                field = prefs.getStringSet("langs", emptySet())?.toList() ?: emptyList()
            }
            return field
        }
        set(value) {
            // Values are stored as a set, so duplicates and order are lost on reload: a list of
            // pl, pl, en comes back as two entries in an order that is not fixed. The list is
            // stored and emitted on every set, even when it has not changed.
            prefs
                    .edit()
                    .putStringSet("langs", value.toSet())
                    .apply()
            field = value
            supportedLanguagesSubject.onNext(field)
        }
}

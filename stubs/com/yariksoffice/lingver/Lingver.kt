// Stand-in for Lingver (com.yariksoffice.lingver, not on Maven Central), doing its real work: the
// app's language, kept in a LocaleStore and applied as the default locale and to the resources'
// configuration of the application and of the context it is set from.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.yariksoffice.lingver.store.LocaleStore
import java.util.Locale

class Lingver private constructor(private val application: Application, private val store: LocaleStore) {

    fun getLocale(): Locale = store.getLocale()

    fun getLanguage(): String = store.getLocale().language

    /** Sets the language by its code, e.g. "lt". */
    fun setLocale(context: Context, language: String) {
        setLocale(context, Locale(language))
    }

    fun setLocale(context: Context, locale: Locale) {
        store.persistLocale(locale)
        Locale.setDefault(locale)
        apply(context, locale)
        if (context !== application) {
            apply(application, locale)
        }
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private var instance: Lingver? = null

        /** Starts Lingver for the app, applying the stored locale to it; a new start replaces it. */
        @JvmStatic
        fun init(application: Application, store: LocaleStore): Lingver {
            return Lingver(application, store).also {
                instance = it
                it.setLocale(application, store.getLocale())
            }
        }

        @JvmStatic
        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver should be initialized first" }
    }
}

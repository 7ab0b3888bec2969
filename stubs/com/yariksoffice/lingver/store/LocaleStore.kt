// Stand-in for Lingver (com.yariksoffice.lingver, not on Maven Central), doing its real work: where
// the app's chosen locale is kept.
package com.yariksoffice.lingver.store

import java.util.Locale

interface LocaleStore {
    fun getLocale(): Locale
    fun persistLocale(locale: Locale)
}

/** Keeps the locale for the life of the process; it starts as the default locale. */
class InMemoryLocaleStore : LocaleStore {
    private var locale: Locale = Locale.getDefault()

    override fun getLocale(): Locale = locale

    override fun persistLocale(locale: Locale) {
        this.locale = locale
    }
}

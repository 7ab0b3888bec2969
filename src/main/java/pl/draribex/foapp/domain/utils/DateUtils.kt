/*
 * Holds shared threeten formatters, each bound to the zone from ServerTime.repo.getServerZoneId()
 * when it is built. The fixed numeric patterns are built once, when the object initializes, so
 * they keep that zone. The four month-name formatters are lateinit and are rebuilt by update,
 * which also stores the lowercased language that isLithuanian compares against.
 */
package pl.draribex.foapp.domain.utils

import java.util.Locale

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime

object DateUtils {
    val SHORT_TIME = setFormat("HH:mm")
    val GEMIUS_STREAM_DATE = setFormat("yyyyMMdd")
    val LOCAL_HOUR_DATE = setFormat("HH:mm dd.MM.yyyy")
    val LOCAL_DATE = setFormat("dd.MM.yyyy")
    val LOCAL_DATE_YEAR_MONTH_DAY = setFormat("yyyy-MM-dd")

    lateinit var LOCAL_dd_MMM_HH_mm: DateTimeFormatter
    lateinit var LOCAL_dd_MMM_HH_mm_LT: DateTimeFormatter
    lateinit var LOCAL_SHORT_MMM_dd_LT: DateTimeFormatter
    lateinit var LOCAL_SHORT_MMM_dd: DateTimeFormatter

    /**
     * Stays null until update is first called, so isLithuanian is false before that.
     */
    private var currentLanguage: String? = null
    init {
        initLocalizedFormatters()
    }

    /**
     * ofPattern without a locale uses the default locale at call time, so a rebuild picks up month
     * names for whatever default is in place then.
     */
    fun initLocalizedFormatters() {
        LOCAL_dd_MMM_HH_mm = setFormat("dd MMM | HH:mm")
        LOCAL_dd_MMM_HH_mm_LT = setFormat("MMM dd | HH:mm")
        LOCAL_SHORT_MMM_dd_LT = setFormat("MMM dd")
        LOCAL_SHORT_MMM_dd = setFormat("dd MMM")
    }

    fun isLithuanian() = currentLanguage == "lt"

    private fun setFormat(text: String): DateTimeFormatter = DateTimeFormatter.ofPattern(text).withZone(ServerTime.repo.getServerZoneId())

    fun toShortTime(time: ZonedDateTime): String = SHORT_TIME.format(time) ?: ""

    fun update(language: String) {
        currentLanguage = language.lowercase(Locale.ROOT)
        initLocalizedFormatters()
    }
}

package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.format.DateTimeFormatter

/**
 * Minute precision with a numeric offset, e.g. "2020-01-02T13:45+0100".
 */
val OFFSET_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")!!

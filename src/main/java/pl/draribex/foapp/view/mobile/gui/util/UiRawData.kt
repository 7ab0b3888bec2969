/*
 * Sealed hierarchy of raw, unformatted values meant for UI text: each subclass carries the inputs
 * for one kind of label, such as numbers, ZonedDateTime values, string lists or nested values, and
 * no formatting code lives here. Since every subclass is a data class, instances with equal fields
 * compare equal and can be copied.
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Callers can branch on the subtype with an exhaustive when, because every subtype is declared
 * inside this sealed class.
 */
sealed class UiRawData {
    data class Text(val data: String) : UiRawData()
    /**
     * duration is a plain Int with no unit attached, and showSecs is a flag carried alongside it.
     */
    data class Duration(val duration: Int, val showSecs: Boolean) : UiRawData()
    data class Year(val year: Int) : UiRawData()
    data class Rating(val rating: Int) : UiRawData()
    data class Episode(val episodeNo: Int = 0) : UiRawData()
    data class Season(val seasonNo: Int = 0) : UiRawData()
    data class SeasonAndEpisode(val seasonNo: Int, val episodeNo: Int) : UiRawData()
    data class Genre(val genres: List<String>, val useSingleGenre: Boolean) : UiRawData()
    data class Period(val start: ZonedDateTime, val till: ZonedDateTime) : UiRawData()
    data class Time(val time: ZonedDateTime) : UiRawData()
    data class LongStartTime(val time: ZonedDateTime) : UiRawData()
    data class ChatMessageTime(val timestamp: Long = 0) : UiRawData()
    data class EpgHorizontalListItemText(val channelName: String, val programName: String, val programStart: ZonedDateTime, val programEnd: ZonedDateTime) : UiRawData()
    /**
     * A null list, which is the default, is a separate state from an empty list.
     */
    data class Qualities(val qualities: List<String>? = null) : UiRawData()
    data class AgeRestriction(val ageRestriction: Int = 0) : UiRawData()
    data class CountryOfOrigin(val countries: List<String>) : UiRawData()

    /**
     * Subtitle of details page. Contains [Year], [Rating] and [CountryOfOrigin].
     */
    data class DetailSubtitle(val year: Year, val rating: Rating, val countryOfOrigin: CountryOfOrigin) : UiRawData()

    data class Category(val category: String? = null) : UiRawData()
    data class Price(val price: Int = 0) : UiRawData()
    data class SearchSectionWithCount(val count: Int, val sectionName: String) : UiRawData()
    data class Link(val url: String, val description: String) : UiRawData()

    data class EpgProgrammeStartTime(val startTime: ZonedDateTime, val formatter: DateTimeFormatter? = null) : UiRawData()
    data class DateTimeAgo(val since: ZonedDateTime) : UiRawData()
    data class ShortEpisode(val episodeNo: Int) : UiRawData()
}

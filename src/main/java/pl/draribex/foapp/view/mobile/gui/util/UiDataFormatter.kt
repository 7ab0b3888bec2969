/*
 * Turns a list of UiRawData items into one display line for the mobile UI. createMetaData converts
 * each item to text by its subtype. It uses Android string resources for durations and episode
 * numbers, and DateUtils for clock times and dates. It then joins the non-empty pieces in input
 * order with " | ". Items whose data is missing, zero or not formatted give an empty piece, which
 * drops out without leaving a stray separator. The DetailSubtitle case calls createMetaData
 * recursively for its nested items.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.content.res.Resources
import pl.draribex.foapp.view.mobile.gui.binding.Converters
import java.util.concurrent.TimeUnit
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.utils.DateUtils

object UiDataFormatter {

    /**
     * Constants taken from TimeUnit and worked out on first access: 24 hours, and 86400, 3600 and
     * 60 seconds.
     */
    private val HOURS_IN_DAY by lazy { TimeUnit.DAYS.toHours(1) }
    private val SECONDS_IN_DAY by lazy { TimeUnit.DAYS.toSeconds(1) }
    private val SECONDS_IN_HOUR by lazy { TimeUnit.HOURS.toSeconds(1) }
    private val SECONDS_IN_MINUTE by lazy { TimeUnit.MINUTES.toSeconds(1) }

    /**
     * Resources may be null. The Duration, SeasonAndEpisode and ShortEpisode cases then give empty
     * pieces, while the other cases still format. With no arguments the result is an empty string.
     */
    @JvmStatic
    fun createMetaData(resources: Resources?, vararg rawData: UiRawData): String {
        // One slot per argument, filled by index so the pieces keep the caller's order.
        val dataElements = Array(rawData.size) { "" }

        rawData.forEachIndexed { index, data ->
            val metaDataPart = when (data) {
                is UiRawData.Text -> data.data
                is UiRawData.Duration -> data.run {
                    val showSecs = showSecs
                    val remainingSeconds = duration.toLong()
                    if (resources != null) {
                        // Non-empty hour and minute pieces add a trailing space, and trim removes
                        // any spaces left over. For 3725 seconds the pieces are 1 hour, 2 minutes
                        // and 5 seconds; with showSecs false the seconds piece is left out.
                        String.format(
                            "%s %s%s",
                            formatHourTime(
                                resources,
                                remainingSeconds
                            ),
                            formatMinuteTime(resources,remainingSeconds),
                            if (showSecs) {
                                formatSecondTime(resources,remainingSeconds)
                            } else {
                                ""
                            }
                        ).trim()
                    } else {
                        ""
                    }
                }
                is UiRawData.Rating -> data.run {
                    // A rating of 12 gives "12+"; a zero or negative rating is left out.
                    if (rating > 0) "$rating+" else ""
                }
                is UiRawData.Year -> data.run {
                    if (year > 0) "$year" else ""
                }
                is UiRawData.Episode -> data.run {
                    ""
                }
                is UiRawData.Season -> data.run {
                    ""
                }
                is UiRawData.SeasonAndEpisode -> data.run {
                    // Both numbers must be positive and resources present; otherwise the piece is
                    // left out.
                    if (resources != null && episodeNo > 0 && seasonNo > 0) {
                        resources.getString(
                            pl.draribex.foapp.view.mobile.R.string.season_and_episode_no,
                            seasonNo,
                            episodeNo
                        )
                    } else ""
                }
                is UiRawData.Genre -> data.run {
                    // With useSingleGenre only the first entry is kept; otherwise all entries are
                    // joined with commas.
                    if (genres.isNotEmpty()) {
                        if (useSingleGenre) {
                            genres.first()
                        } else {
                            genres.joinToString(", ")
                        }
                    } else {
                        ""
                    }
                }
                is UiRawData.Period -> data.run {
                    "${DateUtils.toShortTime(start)} - ${DateUtils.toShortTime(till)}"
                }
                is UiRawData.Time -> data.run {
                    createTimeText(time)
                }
                is UiRawData.LongStartTime -> data.run {
                    "${DateUtils.toShortDate(time)}, ${createTimeText(time)}"
                }
                is UiRawData.ChatMessageTime -> data.run {
                    ""
                }
                is UiRawData.EpgHorizontalListItemText -> data.run {
                    // Gives two lines: the channel name with start and end clock times, then the
                    // programme name after a newline.
                    val programTime = "${createTimeText(programStart)} - ${createTimeText(programEnd)}"
                    "$channelName $programTime\n$programName"
                }
                is UiRawData.Qualities -> data.run {
                    // Uses the highest quality label in the list; a missing or empty list gives an
                    // empty string.
                    qualities?.maxOrNull() ?: ""
                }
                is UiRawData.AgeRestriction -> data.run {
                    "0+"
                }
                is UiRawData.CountryOfOrigin -> data.run {
                    countries.joinToString("/")
                }
                is UiRawData.DetailSubtitle -> data.run {
                    // Formats the nested year, rating and country items separately and joins the
                    // non-empty ones with " | ". For example, year 2020, rating 12 and no
                    // countries give "2020 | 12+".
                    listOf(
                        createMetaData(resources, year),
                        createMetaData(resources, rating),
                        createMetaData(resources, countryOfOrigin)
                    ).mapNotNull { if (it.isEmpty()) null else it }.joinToString(" | ")
                }
                is UiRawData.SearchSectionWithCount -> data.run {
                    "$sectionName ($count)"
                }
                is UiRawData.Link -> data.run {
                    "<a href='${url}'>$description</a>"
                }
                is UiRawData.EpgProgrammeStartTime -> data.run {
                    // A null formatter or an empty formatted result gives an empty piece.
                    formatter?.format(startTime)?.takeIf { !it.isNullOrEmpty() } ?: ""
                }
                is UiRawData.Category -> data.run {
                    ""
                }
                is UiRawData.Price -> data.run {
                    // The price is in hundredths, so 1299 gives "€12.99". A null Locale applies no
                    // localization, so the decimal separator is a dot.
                    String.format(null, "€%.2f", price/100.0)
                }
                is UiRawData.DateTimeAgo -> data.run {
                    // The timestamp is passed on as epoch milliseconds.
                    Converters.getDateTimeAgo(since.toInstant().toEpochMilli())
                }
                is UiRawData.ShortEpisode -> data.run {
                    if (resources != null && episodeNo > 0) {
                        resources.getString(
                            pl.draribex.foapp.view.mobile.R.string.short_episode_number,
                            episodeNo
                        )
                    } else ""
                }
            }
            dataElements[index] = metaDataPart
        }

        // A separator goes only between non-empty pieces, so ["2020", "", "12+"] becomes "2020 |
        // 12+".
        var foundNotEmpty = false
        var result = ""

        dataElements.forEach {
            if (it.isNotEmpty()) {
                if (foundNotEmpty) {
                    result += " | "
                }
                result += it
                foundNotEmpty = true
            }
        }

        return result
    }

    @JvmStatic
    fun createTimeText(time: ZonedDateTime): String = DateUtils.toShortTime(time)

    /**
     * Private extension on DateUtils that formats with its LOCAL_DATE formatter; the LongStartTime
     * case uses it.
     */
    private fun DateUtils.toShortDate(time: ZonedDateTime): String = LOCAL_DATE.format(time)

    private fun formatHourTime(resources: Resources?, remainingSeconds: Long): String {
        // Counts whole hours without wrapping at a day, so 90000 seconds gives 25. A leading "0"
        // is then stripped from the formatted text.
        val hrs = remainingSeconds / SECONDS_IN_HOUR
        return if (hrs > 0) {
            "${resources?.getString(pl.draribex.foapp.view.mobile.R.string.formatted_time_hours, (hrs))?.removePrefix("0")}"
        } else ""
    }

    private fun formatMinuteTime(resources: Resources?, remainingSeconds: Long): String {
        // Minutes within the hour: 3725 / 60 = 62, then 62 % 60 = 2.
        val mins = remainingSeconds / SECONDS_IN_MINUTE % SECONDS_IN_MINUTE
        // The string is fetched even for zero minutes but returned only when mins is positive. Its
        // trailing space keeps it apart from the seconds piece.
        val min = resources?.getString(pl.draribex.foapp.view.mobile.R.string.formatted_time_mins, mins)
        return if (mins > 0) "$min " else ""
    }

    private fun formatSecondTime(resources: Resources?, remainingSeconds: Long): String {
        // Seconds within the minute: 3725 % 60 = 5.
        val secs = remainingSeconds % 60
        val sec = resources?.getString(pl.draribex.foapp.view.mobile.R.string.formatted_time_secs, secs)
        return if (secs > 0) "$sec " else ""
    }

}

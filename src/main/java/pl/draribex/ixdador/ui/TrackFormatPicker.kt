/*
 * A NumberPicker that lists video, audio and text TrackFormat entries as readable labels and
 * reports the chosen track through onTrackChangedListener. updateTrackFormats either rebuilds the
 * list and labels, or, when the track ids are unchanged, only moves the wheel to the selected
 * track. The picker listens to its own value and scroll events and holds back changes until
 * scrolling goes idle. lastNotifiedValue suppresses repeat reports of the same index and is also
 * set after selections made in code.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

import com.ixdador.player.lib.settings.TrackFormat

import java.text.DecimalFormat
import java.util.Locale

import pl.draribex.lib.redgalaxyplayer.R

import timber.log.Timber

class TrackFormatPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs),
    NumberPicker.OnValueChangeListener,
    NumberPicker.OnScrollListener {

    /**
     * Defaults come from string resources; autoLabel and disabledLabel can be overridden by XML
     * attributes, the other two labels only by assignment.
     */
    var autoAdaptiveLabel: String =
        context.getString(R.string.settings_autoAdaptiveLabel)

    var disabledSubtitlesLabel: String =
        context.getString(R.string.settings_disabledSubtitlesLabel)

    var originalTrackLabel: String =
        context.getString(R.string.settings_originalTrackLabel)

    var audioDescriptionTrackLabel: String =
        context.getString(R.string.settings_audioDescriptionTrackLabel)

    fun debugStatString(format: TrackFormat): String {
        return "{id=${format.id}, isSelected=${format.isSelected}, txt=\"${toHumanReadableText(format)}\"})"
    }

    var onTrackChangedListener: OnTrackChangeListener? =
        null
    /**
     * Null until the first notification or update, so the first index reported after construction
     * is always delivered.
     */
    private var lastNotifiedValue: Int? = null

    /**
     * Codes other than the four special ones go through Locale and are named in the first
     * configured locale, e.g. "de" on an English device gives "German".
     */
    private fun getDisplayLanguage(language: String): String {
        // Undetermined/original codes and audio description codes get their own labels
        return when (language.lowercase(Locale.ROOT)) {
            "und", "qaa" -> originalTrackLabel
            "qud", "aud" -> audioDescriptionTrackLabel

            else -> {
                Locale(language)
                    .getDisplayLanguage(
                        context.resources.configuration.locales[0]
                    )
            }
        }
    }

    /**
     * Index i on the wheel maps to tracks[i], so this list must stay in step with minValue,
     * maxValue and displayedValues.
     */
    private val tracks: MutableList<TrackFormat> = mutableListOf()

    private var isScrolling: Boolean = false

    init {
        // With the default range of 0..0 the wheel has one slot, which stays blank until tracks
        // are supplied.
        displayedValues = arrayOf(" ")


        attrs?.let {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TrackFormatPicker,
                0, 0
            ).apply {
                getString(R.styleable.TrackFormatPicker_autoLabel)?.let {
                    autoAdaptiveLabel = it
                }
                getString(R.styleable.TrackFormatPicker_disabledLabel)?.let {
                    disabledSubtitlesLabel = it
                }
                recycle()
            }
        }

        // The super call is needed because this class's own override of setOnValueChangedListener
        // throws.
        super.setOnValueChangedListener(this)
        setOnScrollListener(this)
    }

    override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
        // Any non-idle state, touch scrolling or fling, counts as scrolling; the value is reported
        // once the wheel settles.
        isScrolling = scrollState != OnScrollListener.SCROLL_STATE_IDLE
        if (!isScrolling) {
            Timber.d("onScrollStateChange scrollState=SCROLL_STATE_IDLE")
            notifyValueChange(view.value)
        }
    }

    private val mbpsFormat = DecimalFormat("#.##")

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (!isScrolling) notifyValueChange(newVal)
    }

    override fun setOnValueChangedListener(onValueChangedListener: OnValueChangeListener) {
        throw IllegalStateException("use onTrackChangedListener property")
    }

    private fun notifyValueChange(value: Int) {
        if (lastNotifiedValue != value) {
            lastNotifiedValue = value
            // The value must be a valid index into tracks.
            val trackFormat = tracks[value]

            Timber.v(
                """notifyValueChange ${debugStatString(trackFormat)}"""
            )
            onTrackChangedListener?.invoke(this, trackFormat)
        }
    }

    private fun toHumanReadableText(format: TrackFormat): String {

        return when (format) {
            is TrackFormat.VideoTrackFormat -> when (format) {
                is TrackFormat.VideoTrackFormat.Auto -> autoAdaptiveLabel
                is TrackFormat.VideoTrackFormat.Regular -> {
                    // For example, a bitrate of 2_500_000 with height 720 gives 2.5 and the label
                    // "720p, 2.5Mbps"; "#.##" keeps at most two decimals and drops trailing zeros.
                    val mbps = format.bitrate.toDouble().div(1_000_000)

                    val mbpsString = mbpsFormat.format(mbps)
                    "${format.height}p, ${mbpsString}Mbps"
                }
            }
            is TrackFormat.AudioTrackFormat -> {
                getDisplayLanguage(format.language)
            }
            is TrackFormat.TextTrackFormat -> when (format) {
                is TrackFormat.TextTrackFormat.Disabled -> disabledSubtitlesLabel
                is TrackFormat.TextTrackFormat.Regular -> getDisplayLanguage(format.language)
            }
            else -> {
                // Any other subtype falls back to its raw id.
                format.id
            }
        }
    }

    fun updateTrackFormats(list: List<TrackFormat>) {
        kotlin.run {
            val newTracks = list.joinToString(prefix = "[", postfix = "]") {
                debugStatString(it)
            }
            Timber.v("updateTrackFormats: $newTracks")
        }

        // Only the ids and their order are compared, so changes to labels or to isSelected alone
        // do not rebuild the list.
        val equals = tracks.size == list.size &&
                (list.map { it.id } == tracks.map { it.id })

        val selectedIndex = list.indexOfFirst { it.isSelected }

        Timber.v("equals=$equals value=$value selectedIndex=$selectedIndex")

        if (equals && selectedIndex >= 0) {
            val previousTrackFormat = list[value]
            val currentTrackFormat = list[selectedIndex]

            if (selectedIndex >= 0 && value != selectedIndex) {

                //reset
                Timber.i(
                    "override selection" +
                            " value=$value" +
                            " selectedIndex=$selectedIndex" +
                            " previousTrack=${debugStatString(previousTrackFormat)}" +
                            " selectedTrack=${debugStatString(currentTrackFormat)}"
                )

                // The wheel is moved to the track the new list marks as selected;
                // lastNotifiedValue follows, so a later idle scroll on that index is not reported.
                value = selectedIndex
                lastNotifiedValue = value
                requestLayout()
            }
            return
        }

        //update
        Timber.d("update tracks")
        tracks.clear()
        tracks += list

        // Displayed values are cleared before the range changes, so the old array never has to fit
        // the new bounds.
        displayedValues = null
        minValue = 0
        // An empty list still leaves a range of 0..0.
        maxValue = kotlin.math.max(0, list.size - 1)

        if (list.isNotEmpty()) {
            val readableStrings = list.map { toHumanReadableText(it) }.toTypedArray()
            displayedValues = readableStrings
        }

        // selectedIndex is -1 when no track in the list is selected.
        value = selectedIndex
        lastNotifiedValue = value

        requestLayout()
    }

    /**
     * A fun interface, so a Kotlin lambda can be assigned to onTrackChangedListener.
     */
    fun interface OnTrackChangeListener {
        fun invoke(picker: TrackFormatPicker, trackFormat: TrackFormat)
    }
}

/*
 * Data-binding adapters that move values from layout expressions into text views: a metadata
 * subtitle, an expandable description, HTML, lowercased text and a detail list with bold headers.
 * Several adapters end in bindText, which hides the view when the text is blank and shows it
 * otherwise, so visibility follows content. bindMetaData builds one SpannableStringBuilder by
 * calling appendBoldHeaderWithList once per category. Each of those calls checks the builder's
 * current length to decide whether a newline is needed. bindExpandableTextView writes straight
 * into the ExpandableTextView's inner binding and picks one of four display states.
 */
@file:JvmName("TextViewBinding")

package pl.draribex.foapp.view.mobile.gui.binding

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.text.inSpans
import androidx.core.view.doOnLayout
import androidx.databinding.BindingAdapter
import java.util.Locale
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.draribex.foapp.view.mobile.gui.views.ExpandableTextView

/**
 * A null release date or age rating is passed on as 0, so the formatter receives a number in every
 * case; what it prints for 0 is up to UiDataFormatter.
 */
@BindingAdapter("releaseDate", "productAge", "countries")
fun bindBreadCrumbs(
    view: TextView,
    productReleaseDate: Int?,
    productAgeRating: Int?,
    countries: List<String>
) {
    val metaDataText = UiDataFormatter.createMetaData(
        resources = ResProvider.get(),
        UiRawData.DetailSubtitle(
            year = UiRawData.Year(productReleaseDate ?: 0),
            rating = UiRawData.Rating(productAgeRating ?: 0),
            countryOfOrigin = UiRawData.CountryOfOrigin(countries)
        )
    )

    // takeIf turns a blank formatted result into null, and bindText hides the view for null or
    // blank alike, so the subtitle row disappears when nothing was formatted.
    bindText(view, metaDataText.takeIf(String::isNotBlank))
}

/**
 * requireAll = false lets a layout set only one of the two attributes; the one left out arrives as
 * null.
 */
@BindingAdapter(
    "expandableTextViewLeadDescription",
    "expandableTextViewDescription",
    requireAll = false
)
fun bindExpandableTextView(
    view: ExpandableTextView,
    leadDescription: String?,
    description: String?
) {
    // Both values are stored on the view before branching, and the first check reads
    // view.descriptionText back, so the branches see the values just bound.
    view.leadText = leadDescription
    view.descriptionText = description

    // Only the lead is present: show it without the "more" button
    if (!leadDescription.isNullOrEmpty() && view.descriptionText.isNullOrEmpty()) {
        view.binding.root.visibility = View.VISIBLE
        view.binding.descriptionText.text = view.leadText
        view.binding.descriptionMoreButton.visibility = View.GONE
    } else if (view.shouldShowDescription()) {
        view.binding.root.visibility = View.VISIBLE
        view.binding.descriptionText.text = view.descriptionText
        view.binding.descriptionText.maxLines = 3
        // Line count is only known after layout, so the more button is set up once the three-line
        // clamp has been measured; the listener runs once, so rebinding adds none that stay.
        view.binding.descriptionText.doOnLayout {
            view.setupMoreButton()
        }
    } else if (view.shouldShowLeadAndDescription()) {
        view.binding.root.visibility = View.VISIBLE
        view.binding.descriptionText.text = view.leadText
        view.binding.descriptionText.visibility = View.VISIBLE
        // Int.MAX_VALUE lifts a three-line clamp left by an earlier bind of the same view.
        view.binding.descriptionText.maxLines = Int.MAX_VALUE
        view.setupMoreButton()
    } else {
        // Neither text qualifies, so the whole component is hidden rather than shown empty.
        view.binding.root.visibility = View.GONE
    }
}

@BindingAdapter("rawHtml")
fun bindHtml(view: TextView, htmlBody: String?) {
    // A null body leaves the view's current text untouched; legacy mode separates block elements
    // such as paragraphs with blank lines.
    if (htmlBody != null) {
        val spanned = HtmlCompat.fromHtml(htmlBody, HtmlCompat.FROM_HTML_MODE_LEGACY)

        view.text = spanned
    }
}

@BindingAdapter("lowercase")
fun bindLowerCaseText(view: TextView, text: String?) {
    view.text = text?.lowercase(Locale.ROOT)
}

@BindingAdapter("metaData")
fun bindMetaData(textView: TextView, dictionariesUi: DictionariesUi) {
    val context = textView.context

    // Sections are appended in a fixed order, genres first and audio languages last, and empty
    // lists are skipped so no header appears without values.
    val details = SpannableStringBuilder()
    details.appendBoldHeaderWithList(
        context,
        R.string.product_label_genres,
        dictionariesUi.genres
    )

    details.appendBoldHeaderWithList(
        context,
        R.string.product_label_actors,
        dictionariesUi.actors
    )

    details.appendBoldHeaderWithList(
        context,
        R.string.product_label_directors,
        dictionariesUi.directors
    )

    details.appendBoldHeaderWithList(
        context,
        R.string.product_label_scriptwriters,
        dictionariesUi.scriptwriters
    )

    details.appendBoldHeaderWithList(
        context,
        R.string.product_label_subtitle_language,
        dictionariesUi.subtitleLanguages
    )

    details.appendBoldHeaderWithList(
        context,
        R.string.product_label_audio_language,
        dictionariesUi.audioLanguages
    )

    // SpannedString copies the builder into fixed text, so the view does not share the mutable
    // builder.
    textView.text = SpannedString(details)
}

@BindingAdapter("myText")
fun bindText(textView: TextView, textItem: String?) {
    // Null, empty and whitespace-only text all hide the view with GONE, so it takes no layout
    // space, and the old text stays in place.
    if (textItem.isNullOrBlank()) {
        textView.visibility = View.GONE
    } else {
        textView.text = textItem
        // Visibility is set back explicitly because an earlier blank value may have hidden this
        // same view.
        textView.visibility = View.VISIBLE
    }
}

/**
 * Sets the text only when there is some, so an empty value keeps what the view shows.
 */
fun setTextIfNotEmpty(textView: TextView, text: String?) {
    if (!text.isNullOrEmpty()) {
        textView.text = text
    }
}

/**
 * Appends "Header: a, b" on a line of its own, with the header in bold; an empty list adds
 * nothing.
 */
fun SpannableStringBuilder.appendBoldHeaderWithList(context: Context, @StringRes header: Int, items: List<String>) {
    if (items.isEmpty()) return
    // The newline goes before every section except the first: genres [Drama] then actors [A, B]
    // give "Genres: Drama\nActors: A, B", with no trailing newline.
    if (isNotEmpty()) append("\n")
    // inSpans bolds only the header and its colon, so the list appended next keeps normal weight.
    inSpans(StyleSpan(Typeface.BOLD)) { append(context.getString(header)).append(": ") }
    append(items.joinToString(", "))
}

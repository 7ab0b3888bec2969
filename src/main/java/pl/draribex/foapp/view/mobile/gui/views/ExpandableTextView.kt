/*
 * Shows a description text with a button that expands or collapses it. Setting leadText or
 * descriptionText waits for the next layout of the description TextView. If hasEllipsize() reports
 * true there, the button is shown and wired to onMoreButtonClick; otherwise the description text
 * may be set directly. Each click flips isExpanded, which either switches maxLines between 3 and
 * unlimited or swaps the shown text between leadText and descriptionText, and every assignment is
 * passed to onExpandedChanged.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.Delegates
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.ExpandableTextViewBinding

class ExpandableTextView(context: Context, set: AttributeSet?) : LinearLayoutCompat(context, set, 0) {
    val binding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    var leadText: String? = null
        set(value) {
            field = value
            // Undoes the GONE that a click may set on the root when neither text applies.
            binding.root.visibility = View.VISIBLE
            binding.descriptionText.startTrimTextWhenAvailable()
        }

    var descriptionText: String? = null
        set(value) {
            field = value
            binding.descriptionText.startTrimTextWhenAvailable()
        }

    /**
     * Waits for the next layout pass and shows the "more" button if the text got ellipsized.
     */
    private fun TextView.startTrimTextWhenAvailable() {
        Single.create<Boolean> { emitter ->
            // The listener removes itself on the first layout pass, so it reports only once.
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(hasEllipsize())
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            // If the subscription is disposed before any layout pass, the listener is removed
            // without emitting.
            emitter.setCancellable { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    setupMoreButton()
                } else if (shouldShowDescription()) {
                    // Only reached when the text is not ellipsized, and the text is set only when
                    // shouldShowDescription() holds, e.g. description alone or equal lead and
                    // description.
                    binding.descriptionText.text = descriptionText
                }
            }
    }

    private fun onMoreButtonClick(view: View) {
        // Collapsing checks shouldShowDescription() first, so equal lead and description texts are
        // trimmed by line count rather than swapped.
        if (isExpanded) {
            when {
                shouldShowDescription() -> binding.descriptionText.maxLines =
                    SHORT_DESCRIPTION_MAX_LINES_COUNT
                shouldShowLeadAndDescription() -> binding.descriptionText.text = leadText
                else -> binding.root.visibility = View.GONE
            }
            binding.descriptionMoreButton.text = ResProvider.getString(R.string.read_more_btn)
            isExpanded = false
        } else {
            // Expanding mirrors the collapse branch with unlimited lines, or with the full
            // descriptionText in place of leadText.
            when {
                shouldShowDescription() -> binding.descriptionText.maxLines =
                    LONG_DESCRIPTION_MAX_LINES_COUNT
                shouldShowLeadAndDescription() -> binding.descriptionText.text = descriptionText
                else -> binding.root.visibility = View.GONE
            }
            binding.descriptionMoreButton.text = ResProvider.getString(R.string.read_less_btn)
            isExpanded = true
        }
    }

    /**
     * Delegates.observable calls onExpandedChanged on every assignment, including one that keeps
     * the same value.
     */
    private var isExpanded: Boolean by Delegates.observable(false) { _, _, newValue ->
        onExpandedChanged(newValue)
    }
    var onExpandedChanged: (Boolean) -> Unit = {}

    /**
     * Examples: description "abc" with a null lead gives true, both "abc" gives true, description
     * "abc" with lead "x" gives false, and an empty description gives false.
     */
    fun shouldShowDescription(): Boolean = when {
        descriptionText.isNullOrEmpty().not() && leadText.isNullOrEmpty() -> true
        descriptionText.isNullOrEmpty() -> false
        leadText.isNullOrEmpty() -> false
        descriptionText != leadText -> false
        else -> true
    }

    fun shouldShowLeadAndDescription(): Boolean =
        descriptionText.isNullOrEmpty().not() && leadText.isNullOrEmpty().not()

    /**
     * The label follows the current isExpanded, so a call after a new layout stays in step.
     * setOnClickListener replaces any earlier listener, so repeated calls do not stack clicks.
     */
    fun setupMoreButton() {
        binding.descriptionMoreButton.visibility = View.VISIBLE
        binding.descriptionMoreButton.text = if (isExpanded) {
            ResProvider.getString(R.string.read_less_btn)
        } else {
            ResProvider.getString(R.string.read_more_btn)
        }
        binding.descriptionMoreButton.setOnClickListener(::onMoreButtonClick)
    }

    companion object {
        private const val SHORT_DESCRIPTION_MAX_LINES_COUNT = 3
        private const val LONG_DESCRIPTION_MAX_LINES_COUNT = Int.MAX_VALUE
    }
}

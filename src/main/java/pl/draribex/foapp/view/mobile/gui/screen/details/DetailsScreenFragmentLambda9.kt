/*
 * Updates the availability header and badge from an AvailabilityHeaderConfig. Nothing runs unless
 * detail metadata is present. The badge view is shown only when a badge exists. The header is
 * shown only when there are available days and the badge is not Soon. The header text is a label
 * coloured with the accent colour, a plain space, and the days coloured with the primary dark
 * colour.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.model.details.AvailabilityHeaderConfig
import pl.draribex.foapp.view.mobile.gui.views.BadgeView

class DetailsScreenFragmentLambda9(private val fragment: DetailsScreenFragment): Observer<Any?> {
  override fun onChanged(it: Any?) {
    val detailHeaderConfig = it as AvailabilityHeaderConfig

    // When detailMetaData is null, the badge and header keep whatever state they had before.
    if (detailHeaderConfig.detailMetaData != null) {
      val badge = detailHeaderConfig.badge
      val badgeView = fragment.binding.badgeView
      with(badgeView) {
        visibility = if (badge != null) View.VISIBLE else View.GONE
        // setBadge is called even when the badge is null and the view is hidden.
        setBadge(badge, BadgeView.Presentation.SECTION)
      }
      fragment.binding.availableHeader.visibility = if (!detailHeaderConfig.detailMetaData.availableDays.isNullOrEmpty() &&
        detailHeaderConfig.badge !is ProductBadgeUiModel.Soon
      ) View.VISIBLE else View.GONE

      val availableDaysView = fragment.binding.availableHeader
      val context = fragment.requireContext()
      val label = fragment.getString(R.string.availability_for)
      // Null days become "", so the text is still built and the days span is empty.
      val availableDays = detailHeaderConfig.detailMetaData.availableDays ?: ""
      val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
      val primaryDarkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)

      availableDaysView.text = SpannableStringBuilder().apply {
        append(label)
        // This span covers only the label, from index 0 to its current length.
        setSpan(ForegroundColorSpan(accentColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // the separating space stays uncoloured
        val daysStart = length + 1
        append(" ").append(availableDays)
        // For a 5-character label, the first span is 0–5, the space sits at index 5, and the days
        // span runs from 6 to the end. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either
        // edge outside the span.
        setSpan(ForegroundColorSpan(primaryDarkColor), daysStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
  }
}

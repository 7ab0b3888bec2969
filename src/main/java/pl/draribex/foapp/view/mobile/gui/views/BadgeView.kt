/*
 * Shows a product badge as a padded label on a colored, rounded background, and adds a live
 * countdown for timed badges that end within 71 hours. setBadge stores the badge, rebuilds the
 * background only when needed and then calls startTimer. startTimer runs a CountDownTimer whose
 * ticks rewrite the text. When the timer finishes, or when the badge has already expired, the view
 * switches to the badge's nextBadge through setBadge. The timer is cancelled on detach and
 * recreated from the current server time on reattach.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Formatter
import java.util.Locale
import org.threeten.bp.Duration
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel

class BadgeView
constructor(context: Context, attrs: AttributeSet?) :
        AppCompatTextView(context, attrs, 0)
{
    var badge: ProductBadgeUiModel? = null
    var presentation = Presentation.TILE
    private var countDownTimer: CountDownTimer? = null
    // This builder is reused on every tick. It is cleared before each format call, so the
    // formatter's output holds only the current countdown text.
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    init
    {
        ResUtils.dpToPx(12).let { horizontal ->
            ResUtils.dpToPx(2).let { vertical -> setPadding(horizontal, vertical, horizontal, vertical) }
        }
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        // A timer left over from before detach shows that the badge was counting down. startTimer
        // recomputes the remaining time from server time instead of resuming the cancelled timer.
        if (countDownTimer != null) startTimer(badge)
    }

    override fun onDetachedFromWindow()
    {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setBadge(badge: ProductBadgeUiModel?, presentation: Presentation)
    {
        if (badge == null)
        {
            background = null
        }
        else if (background == null || this.badge?.backgroundColor != badge.backgroundColor || this.presentation != presentation)
        {
            val backgroundColor = badge.backgroundColor
            val cornerRadius = ResUtils.dpToPx(12).toFloat()
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                if (presentation == Presentation.TILE)
                {
                    // Radii pairs go top-left, top-right, bottom-right, bottom-left, so a tile
                    // badge rounds only its left corners while a section badge rounds all four.
                    cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                }
                else
                {
                    cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius)
                }
                setTint(backgroundColor)
                background = this
            }
        }

        text = badge?.name

        this.badge = badge
        this.presentation = presentation

        startTimer(badge)
    }

    private fun startTimer(badge: ProductBadgeUiModel?)
    {
        countDownTimer?.cancel()
        countDownTimer = null
        // Non-timed badges, and timed badges with no end time, only show their name.
        if (badge !is ProductBadgeUiModel.Timed) return

        val badgeTimed: ProductBadgeUiModel.Timed = badge
        val until = badgeTimed.until ?: return
        val now = ServerTime.asZonedDateTime().toInstant()

        if (now > until)
        {
            // An already-expired badge is replaced by its next badge, which may itself be timed
            // and start its own timer.
            setBadge(badgeTimed.nextBadge, presentation)
            return
        }

        val millisInFuture = Duration.between(now, until).toMillis()

        if (millisInFuture < 0 || millisInFuture > maxTimeToUseTimer) return

        // The timer ticks every second in the last hour and every hour before that.
        val countDownInterval = if (millisInFuture < hourInMillis) secondInMillis else hourInMillis

        val newCountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval)
        {
            override fun onTick(millisUntilFinished: Long)
            {
                formatBuilder.setLength(0)

                // This rounds to the nearest second. For example, 3,599,600 ms gives 3600 s, which
                // is 1 h 0 min 0 s and uses the hour-minute format.
                val totalSeconds = (Math.abs(millisUntilFinished) + 500) / 1000
                val seconds = totalSeconds % 60
                val minutes = totalSeconds / 60 % 60
                val hours = totalSeconds / 3600

                val timerText = if (hours >= 1 && hours < 72)
                {
                    formatter.format(context.getString(R.string.badge_timer_hour_minute_format), hours, minutes).toString()
                }
                else if (hours < 1)
                {
                    formatter.format(context.getString(R.string.badge_timer_minute_second_format), minutes, seconds).toString()
                }
                else
                {
                    ""
                }

                text = "${badgeTimed.name} $timerText"

                // Either branch cancels this timer inside startTimer and builds a new one from the
                // current server time and the remaining duration.
                if (millisUntilFinished < maxTimeToUseTimer && countDownInterval == hourInMillis)
                {
                    startTimer(badgeTimed)
                }
                else if (millisUntilFinished < hourInMillis && countDownInterval == minuteInMillis)
                {
                    startTimer(badgeTimed)
                }
            }

            override fun onFinish()
            {
                setBadge(badgeTimed.nextBadge, presentation)
            }
        }

        countDownTimer?.cancel()
        countDownTimer = null
        newCountDownTimer.start()
        countDownTimer = newCountDownTimer
    }

    enum class Presentation
    {
        SECTION, TILE
    }

    companion object
    {
        // Badges that end further out than this show only their name, with no timer.
        private val maxTimeToUseTimer = Duration.ofHours(71).toMillis()
        private val hourInMillis = Duration.ofHours(1).toMillis()
        private val secondInMillis = Duration.ofSeconds(1).toMillis()
        private val minuteInMillis = Duration.ofMinutes(1).toMillis()
    }
}

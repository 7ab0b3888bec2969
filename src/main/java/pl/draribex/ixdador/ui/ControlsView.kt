/*
 * Drives a player control overlay: it shows and auto-hides the controls container, polls the
 * attached IxdaDorPlayer to redraw progress and time, and turns clicks and scrub gestures into
 * seeks or host callbacks. One ComponentListener receives clicks, scrub events and player state
 * changes. The posted updateProgressRunnable re-runs updateProgressAction every 100 ms while
 * playing with the bar visible, else every 1000 ms until playback ends. For live streams,
 * positions are converted between stream-relative player time and a programme window in epoch
 * milliseconds. Intro and credits bounds drive the skip-intro, watch-credits and next-episode
 * buttons, whose countdown can move to the next item on its own.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Assertions
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import java.util.concurrent.TimeUnit
import kotlin.ranges.LongRange
import pl.draribex.lib.redgalaxyplayer.R
import pl.draribex.lib.redgalaxyplayer.databinding.ControlsViewBinding
import timber.log.Timber

/**
 * Built from the layout inflater with its XML attribute set. Property initializers run in
 * declaration order before the init block, so binding and componentListener already exist when
 * init reads the styleable attributes and wires every child view to the listener.
 */
class ControlsView(
        context: Context,
        attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with attachToParent set, so the layout's children become this FrameLayout's
     * children. It is declared first because playPauseLabels, the init block and every update
     * method read it.
     */
    val binding: ControlsViewBinding = ControlsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One handler for clicks, scrub callbacks and player callbacks; setPlayer registers it with
     * each new player and removes it from the previous one.
     */
    private val componentListener = ComponentListener()

    /** The words on the play/pause buttons, which follow their state as the placeholders do. */
    private val playPauseLabels: List<TextView> = listOf(R.id.playPauseLabel, R.id.playPauseBigLabel).map { binding.root.findViewById<TextView>(it)!! }

    /**
     * Defaults that hold only until the init block replaces them with values read from XML. The -1
     * and 0 ad marker colours match the fallbacks used there.
     */
    private var attributes: ControlsViewAttributes = ControlsViewAttributes(
            showTimeoutMs = DEFAULT_SHOW_TIMEOUT,
            skipIntroText = context.getString(R.string.playback_skipIntro),
            watchCreditsText = context.getString(R.string.playback_watchCredits),
            nextEpisodeText = context.getString(R.string.playback_nextEpisode),
            nextEpisodeCountdownStringRes = R.string.playback_nextEpisodeWitchCountDown,
            adMarkerColor = -1,
            playedAdMarkerColor = 0,
    )

    var playbackSettingsButtonOnClickHandler: ((Player) -> Unit)? = null
    var closePlaybackListener: (() -> Unit)? = null
    /**
     * Setting this also shows or hides the related-items button, which is visible only while a
     * handler is set.
     */
    var relatedItemsButtonOnClickHandler: ((Player) -> Unit)? = null
        set(value) {
            field = value
            updateRelatedItemsButtonVisibility()
        }

    /**
     * Also drives jumpToNextItemButton visibility. While it is null, updateProgressAction never
     * shows the credits-time next-episode button or runs its countdown.
     */
    var nextEpisodeButtonOnClickHandler: (() -> Unit)? = null
        set(value) {
            field = value
            updateJumpToNextItemButton()
        }
    private val attributesFactory: ControlsViewAttributesFactory = ControlsViewAttributesFactory(context)

    /**
     * False while the controls must stay up. It blocks both the timed hide and the tap toggle, but
     * forceHideAllControl ignores it.
     */
    private var canHide: Boolean = true

    var programmeEndListener: (() -> Unit)? = null

    private var onSeekPositionListener: OnSeekPositionListener? = null

    fun setOnSeekPositionListener(onSeekPositionListener: OnSeekPositionListener) {
        this.onSeekPositionListener = onSeekPositionListener
    }

    /**
     * Read only in onPlayWhenReadyChanged, so a new value takes effect at the next playWhenReady
     * change.
     */
    var isAlwaysVisibleOnPause: Boolean = false
        internal set

    fun setAlwaysVisibleOnPause(isAlwaysVisibleOnPause: Boolean) {
        this.isAlwaysVisibleOnPause = isAlwaysVisibleOnPause
    }

    /**
     * Keeps the credits countdown from switching items more than once. It is cleared by reset and
     * when the player reaches PLAYING.
     */
    var nextItemSelected: Boolean = false

    /**
     * Intro bounds in the units of player.currentPosition. Both must be set for the skip-intro
     * button to appear.
     */
    var introStartInMs: Long? = null
    var introEndInMs: Long? = null

    private var isInSkipIntro: Boolean = false
    /**
     * A changed value re-arms the next-episode countdown start, and null sets it to
     * Long.MAX_VALUE. Assigning the same value again leaves the countdown start untouched.
     */
    var creditsStartInMs: Long? = null
        set(value) {
            if (value != field) {
                creditsCountdownStartInMs = value ?: Long.MAX_VALUE
            }
            field = value
        }
    private var isInCreditsPart: Boolean = false
    private var isInSeek: Boolean = false
    /**
     * Set by the watch-credits button. It keeps both credits buttons and the auto-advance off
     * until the next seek or reset.
     */
    private var wasWatchCreditsClicked: Boolean = false
    /**
     * Changing it recomputes which playback controls exist at all.
     */
    var isLive: Boolean = false
        set(value) {
            field = value
            updateControlsVisibility()
        }

    /**
     * How far playback sits behind the stream's target live offset: the player's current live
     * offset minus the window's targetOffsetMs. It is 0 when either value is C.TIME_UNSET or there
     * is no player, which isOnLiveHead counts as being at the head. Example: live offset 20 000 ms
     * with target 5 000 ms gives 15 000 ms, still inside the 15 000 ms tolerance.
     */
    private val currentLiveOffset: Long
        get() {
            var currentOffset = 0L
            val currentPosition = player?.player?.currentLiveOffset ?: C.TIME_UNSET
            if (currentPosition != C.TIME_UNSET) {
                val targetOffsetMs = player?.currentWindow?.liveConfiguration?.targetOffsetMs?.takeIf { it != C.TIME_UNSET }
                if (targetOffsetMs != null) {
                    currentOffset = currentPosition - targetOffsetMs
                }
            }

            return currentOffset
        }

    /**
     * Posted by updateProgressAction to schedule its own next run; onDetachedFromWindow removes
     * it.
     */
    private val updateProgressRunnable = Runnable {
        updateProgressAction()
    }

    /**
     * Only the first listener is kept; later calls are ignored once one is set.
     */
    fun setOnControlsEventListener(playerControlsEventListener: PlayerControlsEventListener) {
        if (this.playerControlsEventListener == null) {
            this.playerControlsEventListener = playerControlsEventListener
        }
    }

    private var playerControlsEventListener: PlayerControlsEventListener? = null

    /**
     * Zero or negative while either bound is still -1 or the bounds are reversed, which turns off
     * the programme-window mapping in the progress code.
     */
    private val liveProgrammeDurationMs: Long get() = liveProgrammeEndMs - liveProgrammeStartMs
    /**
     * Epoch time of the live window start, or -1 when there is no player or it has no live
     * positions.
     */
    private val liveStreamStartMs: Long get() = player?.livePositions?.windowStartEpochMillis ?: -1
    /**
     * Programme bounds in epoch milliseconds; -1 means unset.
     */
    var liveProgrammeStartMs: Long = -1
    var liveProgrammeEndMs: Long = -1

    /**
     * Together with isLive, this decides whether seek controls exist: live without timeshift loses
     * the progress bar, play/pause and restart buttons.
     */
    var hasTimeshift: Boolean = true
        set(value) {
            field = value
            updateControlsVisibility()
        }

    /**
     * Position inside the programme: window start plus player position minus programme start.
     * Example: window start 1 000 000, position 300 000 and programme start 1 200 000 give 100 000
     * ms. It is 0 when not live, when the programme duration is not positive, or when the position
     * is 0 or unknown.
     */
    val liveStreamProgressMs: Long
        get() {
            var progress = 0L
            if (isLive && liveProgrammeDurationMs > 0) {
                val position = player?.currentPosition ?: 0
                val streamStartMs = liveStreamStartMs
                if (position != 0L) {
                    progress = streamStartMs + position - liveProgrammeStartMs
                }
            }
            return progress
        }

    /**
     * Subtracted from the buffered mark in live programme mode, so the bar's buffered part stops
     * this far short of the window end.
     */
    var delayToLiveEdge: Long = 0

    var title: CharSequence
        get() = binding.title.text
        set(value) = binding.title.setText(value)

    var episodeNumberTitle: CharSequence
        get() = binding.metaData.text
        set(value) = binding.metaData.setText(value)

    /**
     * A null text hides the view entirely rather than showing it empty.
     */
    fun setAgeRatingOrHideIfNull(text: String?) {
        binding.ageRatingTextView.visibility = if (text != null) View.VISIBLE else View.GONE
        binding.ageRatingTextView.text = text
    }

    /**
     * Shows the container, refreshes progress and button state at once, then restarts the
     * auto-hide timer.
     */
    fun showAllControls() {
        binding.controlsContainer.visibility = VISIBLE
        updateProgress()
        updatePlayPauseButton()
        hideAllControlsAfterTimeout()
    }

    /**
     * While the settings are shown the controls stay hidden; closing them shows the controls again.
     */
    fun setDisplaySettings(displaySettings: Boolean) {
        if (displaySettings) forceHideAllControl() else showAllControls()
    }

    /**
     * Clears the seek, credits and next-episode state, as a seek does, after the stream changed.
     */
    fun reset() {
        creditsCountdownStartMsUpdatedAfterSeek = false
        wasWatchCreditsClicked = false
        wasShownControlsWhenIntroOrCreditsPartAppeared = false
        nextItemSelected = false
        // Restarts the polling pass so the intro and credits buttons are worked out again from the
        // cleared flags.
        updateProgress()
    }

    /**
     * Only the PLAYING state counts; buffering, paused or no player give false.
     */
    fun isPlaying(): Boolean {
        return player?.playbackState == Player.State.PLAYING
    }

    /**
     * Trusts the stored deadline rather than its own delay. If hideAtMs is still ahead it re-posts
     * itself for the time left. Otherwise it hides, unless canHide is false. The isVisible check
     * is on this whole view, not on the controls container.
     */
    private val hideAllControlsRunnable: Runnable = Runnable {
        Timber.d("hideAllControls() - enter")
        if (!isVisible) {
            Timber.d("hideAllControls() - abort isVisible=$isVisible")
            return@Runnable
        }

        // Example: hideAtMs 10 000 at uptime 9 200 gives 800, so it runs again 800 ms later.
        val delayMs: Long = hideAtMs - SystemClock.uptimeMillis()
        if (delayMs <= 0) {
            if (canHide) {
                forceHideAllControl()
            }
        } else {
            removeCallbacks(hideAllControlsRunnable)
            postDelayed(hideAllControlsRunnable, delayMs)
        }
    }

    /**
     * Uptime deadline for the auto-hide, -1 when none is pending.
     */
    private var hideAtMs = -1L

    /**
     * Hides whatever canHide says and drops any pending hide.
     */
    fun forceHideAllControl() {
        Timber.d("forceHideAllControl()")
        binding.controlsContainer.visibility = GONE
        removeCallbacks(hideAllControlsRunnable)
        hideAtMs = -1L
    }

    /**
     * A showTimeoutMs of 0 or less turns auto-hide off. When detached, only the deadline is stored
     * and nothing is posted; onAttachedToWindow starts a fresh timeout.
     */
    fun hideAllControlsAfterTimeout() {
        removeCallbacks(hideAllControlsRunnable)
        if ((attributes.showTimeoutMs) > 0) {
            hideAtMs = SystemClock.uptimeMillis() + attributes.showTimeoutMs
            if (isAttachedToWindow) {
                postDelayed(hideAllControlsRunnable, attributes.showTimeoutMs)
            }
        } else {
            hideAtMs = -1L
        }
    }

    /**
     * Restarts the progress loop and auto-hide that onDetachedFromWindow cancelled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateProgress()
        updatePlayPauseButton()
        if (isVisible) {
            hideAllControlsAfterTimeout()
        }
    }

    /**
     * Stops both self-posting runnables so nothing runs against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateProgressRunnable)
        removeCallbacks(hideAllControlsRunnable)
    }

    /**
     * Any touch holds the controls: a press cancels the pending hide and a release starts a fresh
     * timeout. A gesture ending in ACTION_CANCEL starts no timeout. The event still goes on to the
     * children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAllControlsRunnable)
        } else if (ev.action == MotionEvent.ACTION_UP) {
            hideAllControlsAfterTimeout()
        }
        return super.dispatchTouchEvent(ev)
    }

    private var player: IxdaDorPlayer? = null

    val previewImageView: ImageView get() = binding.preview

    /**
     * Must run on the main thread, or Assertions.checkState throws. Passing the same instance
     * again does nothing. Listeners move from the old player to the new one before the first
     * refresh.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        if (this.player === player) {
            return
        }
        if (this.player != null) {
            this.player!!.onPlaybackStateChangedListeners.remove(componentListener)
            this.player!!.onPlayWhenReadyChangedListeners.remove(componentListener)
        }
        this.player = player
        player.addPlaybackStateListener(componentListener)
        player.onPlayWhenReadyChangedListeners.add(componentListener)
        updateProgress()
        updatePlayPauseButton()
    }

    /**
     * Replaces only the timeout and, if this view is visible, restarts the timer with the new
     * value.
     */
    fun setShowTimeoutMs(timeoutMs: Int) {
        attributes = attributes.copy(showTimeoutMs = timeoutMs.toLong())
        if (isVisible) {
            hideAllControlsAfterTimeout()
        }
    }

    /**
     * Reads XML overrides. A missing or negative showTimeout falls back to DEFAULT_SHOW_TIMEOUT,
     * and missing texts fall back to the playback string resources.
     */
    init {
        val array = attributesFactory.context.theme.obtainStyledAttributes(attributeSet, R.styleable.ControlsView, 0, 0)

        val showTimeout = array.getInt(R.styleable.ControlsView_showTimeout, -1)
        val skipIntroText = array.getString(R.styleable.ControlsView_skipIntroText) ?: context.getString(R.string.playback_skipIntro)
        val watchCreditsText = array.getString(R.styleable.ControlsView_watchCreditsText) ?: context.getString(R.string.playback_watchCredits)
        val nextEpisodeText = array.getString(R.styleable.ControlsView_nextEpisodeText) ?: context.getString(R.string.playback_nextEpisode)
        val nextEpisodeTextWithCountDown = array.getResourceId(R.styleable.ControlsView_nextEpisodeWithCountDownText, R.string.playback_nextEpisodeWitchCountDown)
        val adMarkerColor = array.getColor(R.styleable.ControlsView_adMarkerColor, -1)
        val playedAdMarkerColor = array.getColor(R.styleable.ControlsView_playedAdMarkerColor, 0)

        attributes = ControlsViewAttributes(
                showTimeoutMs = if (showTimeout < 0) DEFAULT_SHOW_TIMEOUT else showTimeout.toLong(),
                skipIntroText = skipIntroText,
                watchCreditsText = watchCreditsText,
                nextEpisodeText = nextEpisodeText,
                nextEpisodeCountdownStringRes = nextEpisodeTextWithCountDown,
                adMarkerColor = adMarkerColor,
                playedAdMarkerColor = playedAdMarkerColor,
        )

        // The TypedArray may be recycled only after every value has been read from it.
        array.recycle()

        binding.skipIntroButton.setText(attributes.skipIntroText)
        binding.watchCreditsButton.setText(attributes.watchCreditsText)
        binding.nextEpisodeButton.setText(attributes.nextEpisodeText)

        binding.playbackProgress.setAdMarkerColor(attributes.adMarkerColor)
        binding.playbackProgress.setPlayedAdMarkerColor(attributes.playedAdMarkerColor)

        // Every clickable child reports to the one componentListener, which tells them apart by
        // identity in onClick.
        binding.closePlaybackButton.setOnClickListener(componentListener)
        binding.skipIntroButton.setOnClickListener(componentListener)
        binding.watchCreditsButton.setOnClickListener(componentListener)
        binding.nextEpisodeButton.setOnClickListener(componentListener)
        binding.playPauseButton.setOnClickListener(componentListener)
        binding.playPauseBigButton.setOnClickListener(componentListener)
        binding.seekBackButton.setOnClickListener(componentListener)
        binding.seekForwardButton.setOnClickListener(componentListener)
        binding.playFromBeginningButton.setOnClickListener(componentListener)
        binding.playbackProgress.setOnClickListener(componentListener)
        binding.nextEpisodeButton.setOnClickListener(componentListener)
        binding.liveButton.setOnClickListener(componentListener)
        binding.jumpToNextItemButton.setOnClickListener(componentListener)
        binding.showRelatedItemsButton.setOnClickListener(componentListener)
        binding.playbackSettingsButton.setOnClickListener(componentListener)

        binding.touchReceiver.setOnClickListener(componentListener)
        // Scrub start, move and stop on the progress bar go to the same listener.
        binding.playbackProgress.addListener(componentListener)

        // Applies the starting visibility from the default isLive and hasTimeshift values and the
        // still-null handlers.
        updateControlsVisibility()
        updateRelatedItemsButtonVisibility()
        updateJumpToNextItemButton()
    }

    private inner class ComponentListener :
            View.OnClickListener,
            OnPlaybackStateChangedListener,
            OnPlayWhenReadyChangedListener,
            TimeBar.OnScrubListener {

        /**
         * Forwards the state, shows the action buttons only while PLAYING, and clears
         * nextItemSelected once the player plays again.
         */
        override fun onPlaybackStateChanged(playerState: Player.State) {
            playerControlsEventListener?.onPlaybackChanged(playerState)
            Timber.d("onPlaybackStateChanged playerState=$playerState")
            binding.actionButtonsContainer.isVisible = isPlaying()
            updatePlayPauseButton()
            if (playerState == Player.State.PLAYING) {
                nextItemSelected = false
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
            Timber.d("onPlayWhenReadyStateChanged $playWhenReady")
            // With isAlwaysVisibleOnPause, canHide follows playWhenReady, so a pause keeps the
            // controls up; otherwise hiding is always allowed. Any change also shows the controls.
            canHide = if (!isAlwaysVisibleOnPause) true else playWhenReady
            showAllControls()
        }

        /**
         * isInSeek stops updateProgressAction from overwriting the scrub time and blocks the
         * credits auto-advance while dragging.
         */
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            isInSeek = true
            binding.progressTime.text = FastTimeFormatter.format(position)
            onSeekPositionListener?.onStartSeeking()
            playerControlsEventListener?.onSeekEvent()
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            binding.progressTime.text = FastTimeFormatter.format(position)
            // In live programme mode the bar is programme-relative, so adding liveProgrammeStartMs
            // gives the listener an epoch time; otherwise it gets the raw position.
            val seekPosition = if (liveProgrammeStartMs > 0) liveProgrammeStartMs + position else position
            onSeekPositionListener?.onMoveSeeking(seekPosition)

            // Centres the preview over the thumb: the position's share of the duration times bar
            // width, plus the bar's left edge, minus half the preview width. Example: 30 000 of
            // 120 000 on an 800 px bar at left 40 with a 160 px preview gives 200 + 40 − 80 = 160.
            val duration = if (isLive) liveProgrammeDurationMs else player?.duration
            if (duration != null) {
                binding.preview.translationX =
                        (position.toFloat()
                                / duration)
                                .times(binding.playbackProgress.width) + binding.playbackProgress.left - binding.preview.width / 2
            }
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            isInSeek = false

            // A cancelled scrub only clears isInSeek and leaves the player where it was.
            if (canceled) return

            val player = player ?: return

            if (isLive) {
                // Converts the programme-relative scrub position back to a stream-relative one,
                // clamped at 0 so it cannot land before the window start. Without programme bounds
                // the bar is already stream-relative.
                val livePosition =
                        if (liveProgrammeDurationMs > 0) maxOf(0, liveProgrammeStartMs + position - liveStreamStartMs) else position

                // A target past the default (live) position, both measured from the window start,
                // jumps to the default position instead, and only if not already at the head.
                // Example: window start 1 000 000 and default 1 600 000 make the limit 600 000, so
                // a target of 650 000 goes live.
                if (livePosition > (player.livePositions?.defaultPositionEpochMillis ?: 0) - liveStreamStartMs) {
                    if (!isOnLiveHead()) {
                        player.seekToDefaultPosition() // move to live default
                    }
                } else {
                    player.seekInternal(livePosition)
                }
            } else {
                player.seekInternal(position)
            }
            // Clearing these lets the countdown start, the watch-credits choice and the one-time
            // control reveal be worked out again for the new position.
            creditsCountdownStartMsUpdatedAfterSeek = false
            wasWatchCreditsClicked = false
            wasShownControlsWhenIntroOrCreditsPartAppeared = false

            updateProgress()
            onSeekPositionListener?.onStopSeeking()
        }

        /**
         * Every click is ignored until a player is set, including close and settings.
         */
        override fun onClick(view: View) {
            Timber.d("onClick() ${view.tag}")
            val player = player ?: return
            when {
                view === binding.playPauseBigButton ||
                        view === binding.playPauseButton -> {
                    // A pause reports onPauseEvent, while play calls play(true) with no event.
                    if (isPlaying()) {
                        player.pause()
                        playerControlsEventListener?.onPauseEvent()
                    } else {
                        player.play(true)
                    }
                    updatePlayPauseButton()
                }
                view === binding.seekBackButton -> {
                    playerControlsEventListener?.onSeekEvent()
                    // Moves DEFAULT_REWIND_TIME back from the current position, treating an
                    // unknown position as 0, and re-arms the credits state as a scrub does.
                    player.seekInternal(player.currentPosition.let { (it ?: 0) - DEFAULT_REWIND_TIME })
                    creditsCountdownStartMsUpdatedAfterSeek = false
                    wasWatchCreditsClicked = false
                    wasShownControlsWhenIntroOrCreditsPartAppeared = false
                }
                view === binding.seekForwardButton -> {
                    playerControlsEventListener?.onSeekEvent()
                    player.seekInternal(player.currentPosition.let { (it ?: 0) + DEFAULT_REWIND_TIME })
                    creditsCountdownStartMsUpdatedAfterSeek = false
                    wasWatchCreditsClicked = false
                    wasShownControlsWhenIntroOrCreditsPartAppeared = false
                }
                view === binding.skipIntroButton -> {
                    Timber.d("skip")
                    // Does nothing when introEndInMs is null. Otherwise it lands one second past
                    // the intro end, outside the inclusive intro range, so the next poll hides the
                    // button.
                    introEndInMs?.let {
                        playerControlsEventListener?.onSeekEvent()
                        player.seekInternal(it + 1_000)
                    }
                }
                view === binding.watchCreditsButton -> {
                    // Hides both credits buttons at once. The flag keeps later polls from showing
                    // them again and stops the auto-advance.
                    wasWatchCreditsClicked = true
                    binding.watchCreditsButton.visibility = View.GONE
                    binding.nextEpisodeButton.visibility = View.GONE
                }
                // Same action as jumpToNextItemButton below.
                view === binding.nextEpisodeButton -> {
                    playerControlsEventListener?.onNextItemClick(isPlaying())
                    nextEpisodeButtonOnClickHandler?.invoke()
                }
                view === binding.playFromBeginningButton -> {
                    if (isLive) {
                        // For live, "beginning" is the programme start turned into stream time,
                        // clamped to 0 when the programme began before the window.
                        val livePosition = maxOf(0, liveProgrammeStartMs + 0 - liveStreamStartMs)
                        player.seekInternal(livePosition)
                    } else {
                        player.seekInternal(0)
                    }
                    playerControlsEventListener?.onSeekEvent()
                }
                view === binding.liveButton -> {
                    // Seeks only when playback is behind the live head.
                    if (!isOnLiveHead()) {
                        playerControlsEventListener?.onSeekEvent()
                        player.seekToDefaultPosition()
                    }
                }
                view === binding.playbackSettingsButton -> {
                    // The controls are hidden before the player is handed to the settings handler.
                    forceHideAllControl()
                    playbackSettingsButtonOnClickHandler?.invoke(player)
                }
                view === binding.closePlaybackButton -> {
                    playerControlsEventListener?.onClosePlayerClick()
                    closePlaybackListener?.invoke()
                }
                view === binding.touchReceiver -> {
                    toggleControlsVisibility()
                }
                view === binding.jumpToNextItemButton -> {
                    playerControlsEventListener?.onNextItemClick(isPlaying())
                    nextEpisodeButtonOnClickHandler?.invoke()
                }
                // Pauses first, reporting onPauseEvent, so playback does not run on behind the
                // related items.
                view === binding.showRelatedItemsButton -> {
                    if (isPlaying()) {
                        playerControlsEventListener?.onPauseEvent()
                        player.pause()
                    }
                    relatedItemsButtonOnClickHandler?.invoke(player)
                }
            }
        }
    }

    /**
     * Runs one update now and lets it reschedule itself. When this view is hidden or detached
     * nothing runs, and a run that is already pending is left in place.
     */
    fun updateProgress() {
        Timber.d("updateProgressBar enter")
        if (this.isVisible && isAttachedToWindow) {
            removeCallbacks(updateProgressRunnable)
            updateProgressAction()
        } else {
            Timber.d("updateProgressBar abort")
        }
    }

    /**
     * A tap hides shown controls only when canHide allows it; hidden controls always reappear.
     */
    fun toggleControlsVisibility() {
        Timber.d("toggleControlsVisibility() - enter")
        if (binding.controlsContainer.visibility == VISIBLE) {
            if (canHide) {
                forceHideAllControl()
            }
        } else {
            showAllControls()
        }
    }

    /**
     * Check if current live stream is at head position
     */
    fun isOnLiveHead(): Boolean {
        // Example: offsets of 12 000 ms and any negative value count as live, while 20 000 does
        // not.
        return currentLiveOffset in LIVE_INDICATION_TOLERANCE_OFFSET_RANGE_MS
    }

    /**
     * Lets the intro or credits part reveal the controls only once per entry. It is cleared when
     * both parts are over, and by seeks and reset.
     */
    private var wasShownControlsWhenIntroOrCreditsPartAppeared: Boolean = false
    /**
     * Position the next-episode countdown runs from; Long.MAX_VALUE until it is fixed.
     */
    private var creditsCountdownStartInMs: Long = Long.MAX_VALUE
    /**
     * Set once the countdown start is fixed for the current credits entry. Seeks and reset clear
     * it so it is worked out again.
     */
    private var creditsCountdownStartMsUpdatedAfterSeek: Boolean = false

    /**
     * One polling pass: the end-of-programme check, bar and time when shown, intro and credits
     * buttons, the auto-advance, then the next run.
     */
    private fun updateProgressAction() {
        val player = player ?: return

        val currentPositionInMs = player.currentPosition ?: 0
        val mediaTime = currentPositionInMs

        val controlsVisible = binding.controlsContainer.isVisible
        val progressVisible = binding.playbackProgress.isVisible

        // Stream time past the programme end calls programmeEndListener on every pass, not once.
        if (isLive && liveProgrammeEndMs > 0 && liveStreamStartMs + mediaTime > liveProgrammeEndMs) {
            programmeEndListener?.invoke()
        }

        // update on controls
        if (controlsVisible) {
            if (progressVisible) {
                var duration = player.duration ?: 0 // in `live` time window duration could be dynamically changing during live-stream
                var position: Long

                // In programme mode the bar spans the programme. The buffered mark is the window
                // duration moved into programme time, minus delayToLiveEdge. Example: window start
                // 1 000 000, programme start 900 000, window duration 600 000 and no delay give a
                // buffered mark of 700 000.
                if (isLive && liveProgrammeDurationMs > 0) {
                    duration += liveStreamStartMs - liveProgrammeStartMs - delayToLiveEdge
                    position = liveStreamStartMs + mediaTime - liveProgrammeStartMs

                    binding.playbackProgress.setDuration(liveProgrammeDurationMs)
                    binding.playbackProgress.setBufferedPosition(duration)
                    binding.playbackProgress.setPosition(position)
                } else {
                    val bufferedPosition = player.bufferedPosition ?: 0
                    position = currentPositionInMs
                    binding.playbackProgress.setDuration(duration)
                    binding.playbackProgress.setBufferedPosition(bufferedPosition)
                    binding.playbackProgress.setPosition(position)
                }
                // While scrubbing, the time text belongs to the scrub callbacks. The text shows
                // the raw player position even in live mode.
                if (!isInSeek) {
                    binding.progressTime.text = FastTimeFormatter.format(mediaTime)
                }
            }

            if (isLive) {
                // The forward and live buttons are disabled at the live head.
                val isOnLiveHead = isOnLiveHead()
                binding.seekForwardButton.isEnabled = !isOnLiveHead
                val canSeekBack = this.hasTimeshift &&
                        this.player?.currentPosition?.let { currentPositionInMs ->
                            currentPositionInMs in Long.MIN_VALUE..(maxOf(0, liveProgrammeStartMs - liveStreamStartMs) + LIVE_INDICATION_TOLERANCE_OFFSET_RANGE_MS.last)
                        } ?: false
                binding.seekBackButton.isEnabled = !canSeekBack
                binding.liveButton.isEnabled = !isOnLiveHead
            }
        }

        // Runs whether or not the controls are shown, and both bounds are inclusive: with an intro
        // of 5 000..60 000, positions 5 000 and 60 000 both show the button.
        introStartInMs?.let { safeIntroStartInMs ->
            introEndInMs?.let { safeIntroEndInMs ->
                if (safeIntroStartInMs <= currentPositionInMs && currentPositionInMs <= safeIntroEndInMs) {
                    isInSkipIntro = true
                    post {
                        binding.skipIntroButton.visibility = View.VISIBLE
                        updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInSkipIntro)
                    }
                } else {
                    isInSkipIntro = false
                    post {
                        binding.skipIntroButton.visibility = View.GONE
                        updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInSkipIntro)
                    }
                }
            }
        }

        // The credits start must be at least 1 and strictly before the position, so a start of 0
        // never counts. Example: a start of 1 200 000 at position 1 200 500 is inside.
        creditsStartInMs?.let { safeCreditsStartInMs ->
            isInCreditsPart = safeCreditsStartInMs in 1 until currentPositionInMs
            val showWatchCreditsButton = isInCreditsPart && !wasWatchCreditsClicked
            post {
                binding.watchCreditsButton.visibility = if (showWatchCreditsButton) View.VISIBLE else View.GONE
                updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInCreditsPart)
            }
        }

        creditsStartInMs?.let { safeCreditsStartInMs ->
            isInCreditsPart = safeCreditsStartInMs in 1 until currentPositionInMs
            val showNextEpisodeButton = isInCreditsPart && !wasWatchCreditsClicked && nextEpisodeButtonOnClickHandler != null
            if (showNextEpisodeButton) {
                if (!creditsCountdownStartMsUpdatedAfterSeek) {
                    // update countdown start to be larger of credits start and current position
                    creditsCountdownStartInMs = maxOf(currentPositionInMs, safeCreditsStartInMs)
                    creditsCountdownStartMsUpdatedAfterSeek = true
                }
                // Example: countdown start 1 200 000 plus 15 000, at position 1 203 400, gives 11
                // 600 ms, shown as 11 seconds by integer division.
                val nextEpisodeCountdownInMs = creditsCountdownStartInMs + NEXT_EPISODE_START_TIME - currentPositionInMs
                val nextEpisodeCountdownInSeconds = nextEpisodeCountdownInMs / 1000
                // Below one second the label keeps its last text.
                if (nextEpisodeCountdownInSeconds > 0) {
                    binding.nextEpisodeButton.setText(
                            resources.getString(attributes.nextEpisodeCountdownStringRes, nextEpisodeCountdownInSeconds))
                }

                // switch to the next item once the countdown has elapsed
                if (!isInSeek && !nextItemSelected && nextEpisodeCountdownInSeconds <= 0 && !wasWatchCreditsClicked) {
                    // Needs no scrub in progress, no earlier switch and no watch-credits choice.
                    // nextItemSelected then stops later passes from firing again.
                    playerControlsEventListener?.onNextItemClick(isPlaying())
                    nextEpisodeButtonOnClickHandler?.invoke()
                    nextItemSelected = true
                }
            }
            post {
                binding.nextEpisodeButton.visibility = if (showNextEpisodeButton) View.VISIBLE else View.GONE
                updateControlsVisibilityWhenSkipIntroOrWatchCredits(isInCreditsPart)
            }
        }

        // Keeps at most one pending run. The old one is removed before posting at 100 ms when
        // playing with the bar shown, at 1000 ms otherwise, and not at all once the state is
        // ENDED.
        removeCallbacks(updateProgressRunnable)
        if (isPlaying() && progressVisible) {
            postDelayed(updateProgressRunnable, 100)
        } else if (player.playbackState != Player.State.ENDED) {
            postDelayed(updateProgressRunnable, 1000)
        }
    }

    /**
     * Shows the controls once when the intro or credits part appears.
     */
    private fun updateControlsVisibilityWhenSkipIntroOrWatchCredits(isVisible: Boolean) {
        if (isVisible && !wasShownControlsWhenIntroOrCreditsPartAppeared) {
            if (binding.controlsContainer.visibility != VISIBLE) {
                showAllControls()
            }
            wasShownControlsWhenIntroOrCreditsPartAppeared = true
        }

        // The isVisible parameter shadows the view property here. Leaving both parts re-arms the
        // reveal for the next entry.
        if (!isInCreditsPart && !isInSkipIntro) {
            wasShownControlsWhenIntroOrCreditsPartAppeared = false
        }
    }

    /**
     * Live without timeshift loses play/pause, restart and the bar. The time text shows only for
     * on-demand, and the live button only for live.
     */
    private fun updateControlsVisibility() {
        val enabled = !(isLive && !hasTimeshift)
        binding.centerButtonsContainer.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.playPauseButton.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.playFromBeginningButton.visibility = if (enabled) View.VISIBLE else View.GONE
        // Each button's word goes with it.
        listOf(binding.playPauseButton, binding.playFromBeginningButton).forEach { (it.parent as View).visibility = it.visibility }
        binding.playbackProgress.visibility = if (enabled) View.VISIBLE else View.GONE

        binding.progressTime.visibility = if (!isLive) View.VISIBLE else View.GONE
        binding.liveButton.visibility = if (isLive) View.VISIBLE else View.GONE
    }

    /**
     * Seek buttons show only while playing. A BUFFERING state changes nothing, so the last icons
     * and labels stay.
     */
    private fun updatePlayPauseButton() {
        Timber.d("updatePlayPauseButton isPlaying=${isPlaying()}")
        val player = player ?: return
        // enable and disable on main thread
        if (isPlaying()) {
            post {
                binding.playPauseButton.setImageResource(R.drawable.ic_player_pause)
                binding.playPauseBigButton.setImageResource(R.drawable.ic_player_pause)
                playPauseLabels.forEach { it.setText(R.string.playback_pause) }
                binding.seekBackButton.visibility = View.VISIBLE
                binding.seekForwardButton.visibility = View.VISIBLE
            }
        } else if (player.playbackState != Player.State.BUFFERING) {
            post {
                binding.playPauseButton.setImageResource(R.drawable.ic_player_play)
                binding.playPauseBigButton.setImageResource(R.drawable.ic_player_play)
                playPauseLabels.forEach { it.setText(R.string.playback_play) }
                binding.seekBackButton.visibility = View.GONE
                binding.seekForwardButton.visibility = View.GONE
            }
        }
    }

    /**
     * Visible exactly while a related-items handler is set.
     */
    fun updateRelatedItemsButtonVisibility() {
        binding.showRelatedItemsButton.visibility = if (relatedItemsButtonOnClickHandler != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Tied to the same handler as the next-episode button, so both need it to be set.
     */
    fun updateJumpToNextItemButton() {
        binding.jumpToNextItemButton.visibility = if (nextEpisodeButtonOnClickHandler != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        /**
         * Step for both seek buttons in milliseconds.
         */
        const val DEFAULT_REWIND_TIME: Int = 10_000 // ms
        /**
         * Used when XML gives no showTimeout or a negative one: 4 000 ms.
         */
        val DEFAULT_SHOW_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(4)
        /**
         * Length of the next-episode countdown, counted from creditsCountdownStartInMs.
         */
        val NEXT_EPISODE_START_TIME: Long = TimeUnit.SECONDS.toMillis(15)

        /**
         * Stream tolerance that will be shown as live event.
         */
        val LIVE_INDICATION_TOLERANCE_OFFSET_RANGE_MS: LongRange = Long.MIN_VALUE..15_000L
    }
}

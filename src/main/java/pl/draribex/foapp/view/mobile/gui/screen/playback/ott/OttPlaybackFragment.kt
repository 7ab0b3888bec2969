/*
 * Hosts the video-on-demand player screen: it inflates the player layout, hands the view model the
 * surface, controls, settings and subtitle views, and turns view-model events into UI changes such
 * as the buffering spinner, error dialogs, age rating and the seasons panel. The fragment-scoped
 * OttPlaybackViewModel gets the activity-shared PlaybackViewModel as a parameter, and the other
 * shared view models carry series, episode and control events between this screen and the seasons
 * panel. Lifecycle callbacks drive playback: onShown requests audio focus and resumes, onHidden
 * and onPause pause or stop, onDestroyView drops view references, and onDetach releases the
 * player.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.settings.TrackFormat as Track
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBinding
import pl.draribex.foapp.view.mobile.gui.dialog.adult.FragmentObserver
import pl.draribex.foapp.view.mobile.gui.screen.playback.BasePlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.view.PlaybackSeasonsEpisodesFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import pl.draribex.ixdador.freewheel.analytics.EventAdType
import pl.draribex.ixdador.ui.SettingsView
import timber.log.Timber

@Suppress("SpellCheckingInspection")
class OttPlaybackFragment : BasePlaybackFragment() {

    /**
     * Activity-scoped through sharedViewModel, so other fragments of the same activity see the
     * same instance; it is also the parameter the fragment's own ottViewModel is built with.
     */
    val playbackViewModel by sharedViewModel<PlaybackViewModel>()
    val ottViewModel by viewModel<OttPlaybackViewModel> {
        parametersOf(playbackViewModel)
    }
    private val playbackControlsViewModel by sharedViewModel<PlaybackControlsViewModel>()
    val seriesViewModel by sharedViewModel<SeriesViewModel>()
    private val playbackSeasonsEpisodeViewModel by sharedViewModel<PlaybackSeasonsEpisodeViewModel>()

    /**
     * Kontener reklam z układu widoku.
     */
    var adFrameLayout: FrameLayout? = null

    /**
     * The clear callback removes the subtitle output added in onViewCreated and drops
     * adFrameLayout, so the player does not keep views of a destroyed layout.
     */
    var binding by autoCleared<PlaybackOttFragmentBinding>(doBeforeClear = {
        // Unbind subtitles layout.
        ottViewModel.ixdaDorPlayer.removeSubtitleView(it.subtitles.textOutput)
        adFrameLayout = null
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedInstanceState)
        Timber.d("setupUi()")
        // On first creation there is no saved state, so null is passed on; after recreation it is
        // the value stored under GEMIUS_PLAYER_KEY by onSaveInstanceState.
        val gemiusPlayer = savedInstanceState?.getSerializable(GEMIUS_PLAYER_KEY)
        ottViewModel.initGemiusStreamPlayerId(gemiusPlayer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")
        binding = DataBindingUtil.inflate(inflater, R.layout.playback_ott_fragment, container, false)
        // The ad container is held as a field apart from the binding; it is set back to null when
        // the binding is cleared.
        adFrameLayout = binding.adFrameLayout

        return binding.root
    }

    /**
     * The view model outlives the view, so every view it was given in onViewCreated is dropped
     * here, and the ad manager is destroyed because it belongs to this view.
     */
    override fun onDestroyView() {
        Timber.d("onDestroyView()")
        ottViewModel.adManager?.destroy()
        ottViewModel.adManager = null

        ottViewModel.adViewProvider = null
        ottViewModel.controlsView = null
        ottViewModel.videoSurface = null
        ottViewModel.thumbnailContainer = null

        super.onDestroyView()
    }

    override fun onDetach() {
        Timber.d("onDetach()")
        // The safe call makes this a no-op when onDestroyView already destroyed the manager and
        // set it to null.
        ottViewModel.adManager?.destroy()
        ottViewModel.adManager = null
        ottViewModel.progressTracker?.destroy()

        // The player is released only on detach, not on view destruction, so it survives a view
        // recreation while the fragment stays attached.
        ottViewModel.ixdaDorPlayer.releasePlayer()

        super.onDetach()
    }

    /**
     * While the activity is finishing, pausing is skipped because onPause stops playback in that
     * case.
     */
    override fun onHidden() {
        val isFinishing: Boolean = activity?.isFinishing ?: false

        if (!isFinishing) {
            ottViewModel.pausePlaybackOnSystemEvent()
        }
    }

    override fun onPause() {
        super.onPause()
        // Zatrzymaj odtwarzanie tylko przy zamykaniu aktywności.
        if (activity?.isFinishing == true) {
            ottViewModel.stopPlaybackOnSystemEvent()
        }

        // Reported on every pause, whether or not playback was stopped above.
        ottViewModel.reportGemiusStreamEvent(GemiusStreamEventType.PAUSE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved value is written in the success callback; super is called from doFinally so
        // state is saved whether the call succeeds or fails, and an error only gets logged.
        val disposer: Disposable = ottViewModel.getActualGemiusPlayer()
            .doFinally({
                Timber.d("SavePlayback instance state with or without gemius player ")
                super.onSaveInstanceState(outState)
            })
            .subscribe({ actual ->
                outState.putSerializable(GEMIUS_PLAYER_KEY, actual)
            }, { error -> Timber.e(error) })

        disposables.add(disposer)
    }

    override fun onShown() {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // API 26 and later need an AudioFocusRequest built from media/movie audio attributes;
        // older versions use the deprecated stream-based call with no listener.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioFocusChange = AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                build()
            }

            val audioFocusRequest = with(AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)) {
                setAudioAttributes(audioFocusChange)
                build()
            }
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        // A refused focus is only logged; playback still resumes below.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.e("Video player cannot obtain audio focus!")
        }

        ottViewModel.resumePlaybackOnSystemEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated()")

        // Visible from the start, because combineLatest below emits nothing until each of the
        // three subjects has a value.
        binding.buffering.visibility = View.VISIBLE

        ottViewModel.closePlayerEvent.observe(viewLifecycleOwner, Observer {
            closePlayback()
        })

        ottViewModel.run {
            // Any true input shows buffering: for example content loaded (false) while an ad loads
            // (true) gives true; only all three false hides it.
            Observables.combineLatest(isLoadingContentSubject, isLoadingAdSubject, isShowingVideoAdSubject)
                .distinctUntilChanged()
                .map { (isLoadingContent, isLoadingAd, isShowingVideoAd) ->
                    isLoadingContent || isLoadingAd || isShowingVideoAd
                }.toLiveData(errorLiveData).observe(viewLifecycleOwner, Observer { isLoading ->
                    binding.buffering.visibility = if (isLoading) View.VISIBLE else View.GONE
                })
        }

        ottViewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error ->
            showErrorDialog(error)
        })

        ottViewModel.playEpisodeEvent.observe(viewLifecycleOwner, Observer { episodeToPlay ->
            if (episodeToPlay == null) {
                // A null episode falls back to the view model's current episode, reporting its id,
                // which may itself be null.
                ottViewModel.currentEpisodeLiveData.observe(viewLifecycleOwner, Observer {
                    sendShowEpisodeDetailsEvent(it?.id)
                })
            } else {
                sendShowEpisodeDetailsEvent(episodeToPlay.id)
            }
        })

        ottViewModel.ageRating.observe(viewLifecycleOwner, Observer { age ->
            ottViewModel.restartTimeout()
            binding.controls.setAgeRatingOrHideIfNull(age)
        })

        Timber.d("loadData()")
        playbackViewModel.playbackDataLiveData.observe(viewLifecycleOwner, Observer { ottPlaybackData ->
            with(ottViewModel.isAdultContentSubject) {
                // The adult error is shown only when the subject already holds false; with no
                // value yet nothing happens.
                if (ottPlaybackData?.isAdult == true && hasValue() && value == false) {
                    ottViewModel.displayContentForAdultError()
                }
            }
        })
        playbackViewModel.playbackDataLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        ottViewModel.apply {
            ottPlaybackDataLiveData.observe(viewLifecycleOwner, Observer { ottPlaybackData ->
                ottPlaybackData?.let(::passPlaybackData)
                // Bookmarks are fetched on every playback-data emission, also when the data is
                // null.
                getBookmarks(bookmarks)
            })

            seriesViewModel.seasonsAndCurrentSeasonEpisodesEvent.observe(viewLifecycleOwner, Observer { seasonsAndCurrentSeasonEpisodes ->
                seasonsAndCurrentSeasonEpisodes?.let {
                    playbackSeasonsEpisodeViewModel.updateSeasonsAndCurrentSeasonEpisodes(it.first, it.second)
                    // The same series episode becomes current both in the seasons panel and in the
                    // player view model.
                    seriesViewModel.episode.let {
                        playbackSeasonsEpisodeViewModel.updateCurrentEpisode(it)
                        updateCurrentEpisode(it)
                    }
                    // The controls open the seasons panel over the player.
                    binding.controls.relatedItemsButtonOnClickHandler = {
                        parentFragmentManager.beginTransaction()
                            .add(android.R.id.content, PlaybackSeasonsEpisodesFragment(), SEASONS_EPISODES_TAG).commit()
                    }
                }
            })
            // An episode picked in the seasons panel plays; the panel closes then or by its close button.
            seriesViewModel.playEpisodeEvent.observe(viewLifecycleOwner, Observer { episode ->
                closeSeasonsEpisodes()
                // The cast throws if the event carries anything but an Episode.
                play(episode as Episode)
            })
            playbackSeasonsEpisodeViewModel.closeEvent.observe(viewLifecycleOwner, Observer { closeSeasonsEpisodes() })

            playbackControlsViewModel.playPlaybackEvent.observe(viewLifecycleOwner, Observer {
                // Null events are ignored; otherwise playback pauses before the other recording
                // starts, and the selected video type is cleared afterwards.
                it ?: return@Observer
                pausePlayback()
                playOtherRecording(it.first, it.second.id, 0)
                ottViewModel.selectedVideoTypeLiveData.value = null
            })

            // Checked once per view creation: without an upsell link, ad events never change
            // rotation locking.
            if (go3UpsellLink != null) {
                adStateLiveData.observe(viewLifecycleOwner, Observer { adType ->
                    when (adType) {
                        EventAdType.START -> {
                            // Rotation is unlocked when an ad starts and locked again when it
                            // completes; other ad events leave it as it is.
                            unlockRotation()
                        }
                        EventAdType.COMPLETE -> {
                            lockRotation()
                        }
                        else -> {}
                    }
                })
            }
        }

        Timber.d("setupPlayerView()")
        with(binding) {
            ottViewModel.run {
                // The frame is resized to each aspect ratio the view model reports.
                videoAspectRatioLiveData.observe(viewLifecycleOwner, Observer(videoFrame::setAspectRatio))

                // Bind player to video surface.
                videoSurface = binding.videoSurface
                // The same surface is kept in the view model and its holder given to the player;
                // onDestroyView clears the view model's reference.
                ixdaDorPlayer.setSurfaceHolder(binding.videoSurface.holder)

                // Bind IxdaDor player to controls.
                controlsView = binding.controls
                thumbnailContainer = binding.controls.previewImageView
                // The controls and settings need the concrete IxdaDorPlayer type; the cast
                // throws if the view model holds another implementation.
                binding.controls.setPlayer(ixdaDorPlayer as IxdaDorPlayer)
                setControlsEventListener(binding.controls)
                setControlsSeekPositionListener(binding.controls)

                // Bind IxdaDor player to settings.
                settings.setPlayer(ixdaDorPlayer as IxdaDorPlayer)

                // Pozostałe opcje.
                binding.controls.apply {
                    delayToLiveEdge = 15000L
                    closePlaybackListener = ::closePlayback
                    programmeEndListener = ::onProgrammeEnd
                    playbackSettingsButtonOnClickHandler = {
                        settings.displayMainMenu()
                    }
                    setAlwaysVisibleOnPause(true)
                    // Dotyk obsługuje controlsTouchReceiver fragmentu.
                    this.binding.touchReceiver.visibility = View.GONE
                }

                // Taps go to the fragment's receiver: after an error it offers a reload dialog,
                // otherwise it shows every control unless paused with controls already showing.
                binding.controlsTouchReceiver.setOnClickListener {
                    if (isPausedOnError) {
                        showErrorDialogWithReloadAction()
                    } else {
                        if (!isPausedWithControls) {
                            controls.showAllControls()
                        }
                    }
                }

                // Controls are told settings are on screen exactly when settings are not closed.
                binding.settings.onSettingsClosedListener = { settingsClosed ->
                    controls.setDisplaySettings(!settingsClosed)
                }
            }

            binding.settings.onSettingsChangedEventListener = object : SettingsView.OnSettingsChangedEventListener {
                // Both track callbacks reset the controls; the second argument, false here and
                // true in onTrackSelected, is the only difference in what reaches the view model.
                override fun onTrackChanged(track: Track) {
                    controls.reset()
                    ottViewModel.onCurrentVideoTrackChanged(track, false)
                }

                override fun onTrackSelected(track: Track) {
                    controls.reset()
                    ottViewModel.onCurrentVideoTrackChanged(track, true)
                }

                override fun onSubtitleTrackChanged(track: Track) {
                    ottViewModel.setSubtitleTrack(track)
                }
            }
        }

        Timber.d("setupSubtitleView()")

        // Runs after the player and controls are bound; the subtitle view added here is removed
        // again when the binding is cleared.
        ottViewModel.setupSubtitlesSize(binding.subtitles)
        ottViewModel.addSubtitleView(binding.subtitles)

        // Called last, after every observer and listener above is in place.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun closeSeasonsEpisodes() {
        // Finds the panel by the tag it was added with; if it is not shown, nothing happens.
        parentFragmentManager.findFragmentByTag(SEASONS_EPISODES_TAG)?.let { parentFragmentManager.beginTransaction().remove(it).commit() }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val GEMIUS_PLAYER_KEY = "GEMIUS_PLAYER"
        /**
         * Tag under which the seasons panel is added and later found for removal.
         */
        private const val SEASONS_EPISODES_TAG = "SEASONS_EPISODES"
    }
}

/*
 * Reports video playback to Gemius Stream through one SDK Player held in memory. initPlayer must
 * run first: it either restores a Player saved earlier through serializedPlayer or builds a new
 * one from the Gemius configuration. registerNewProgram then records the item id and describes the
 * program, and addPlayerEvent sends timed events against that id. The player, the tracked id and
 * the last accepted event are mutable state shared by these calls.
 */
package pl.draribex.foapp.data.source.analytics.gemius

import android.content.Context
import androidx.collection.ArrayMap
import com.gemius.sdk.stream.EventProgramData
import com.gemius.sdk.stream.Player
import com.gemius.sdk.stream.PlayerData
import com.gemius.sdk.stream.ProgramData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.data.R
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.model.analytics.gemiusstream.GemiusStreamEventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.analytics.GemiusStreamAnalytics
import pl.draribex.foapp.domain.utils.DateUtils
import timber.log.Timber

class GemiusStreamImpl(
    private val context: Context,
    private val getGemiusInfoUseCase: GetGemiusInfoUseCase
) : GemiusStreamAnalytics {

	/**
	 * Null until initPlayer succeeds; calls made on it are skipped while it is null.
	 */
	private var player: Player? = null

	/**
	 * Program id sent with every event; registerNewProgram sets it even when the player is null.
	 */
	private var trackedProductId: Int? = null

	/**
	 * Last event type accepted by addPlayerEvent, including types Gemius does not support; null
	 * before the first one.
	 */
	private var lastEvent: GemiusStreamEventType? = null

	/*
	 * A single-thread scheduler keeps the Gemius tracking events in the order they were sent.
	 */
	private val singleGemiusThreadScheduler =
			Schedulers.from(Executors.newSingleThreadExecutor())

	/**
	 * A PAUSE arriving right after any of these accepted events is dropped, for example a second
	 * PAUSE in a row.
	 */
	private val blockPauseEventSet = setOf(
			GemiusStreamEventType.PAUSE,
			GemiusStreamEventType.CLOSE,
			GemiusStreamEventType.COMPLETE,
			GemiusStreamEventType.NEXT,
	)

	override fun initPlayer(player: Serializable?): Completable {
		val completable = Completable.fromAction {
			when {
				player != null -> {
					// A non-null argument is cast to Player; any other Serializable makes the cast
					// throw, which fromAction reports as onError.
					this.player = player as Player
					this.player!!.setContext(context)

					Timber.d("initPlayer()- GemiusPlayer has been restored from the savedStateInstance")
				}
				else -> {
					val gemiusInfo = getGemiusInfoUseCase.invoke()

					if (gemiusInfo != null) {
						this.player = Player(
								ResProvider.getString(R.string.app_name),
								gemiusInfo.hitCollectorHost,
								gemiusInfo.scriptStreamIdentifier,
								PlayerData()
						)

						this.player!!.setContext(context)

						Timber.d("register: - GemiusPlayer has been newly initialized, " +
								"HOST = ${gemiusInfo.emitterHost} | " +
								"GEMIUS_STREAM_ID = ${gemiusInfo.scriptStreamIdentifier}")
					} else {
						// Without configuration the player field keeps its previous value, and the
						// Completable still completes normally.
						Timber.e("register: - Error initializing Gemius Player, lack of GemiusInfo")
					}
				}
			}

		}

		return completable.subscribeOn(AndroidSchedulers.mainThread())
	}

	override fun registerNewProgram(item: PlaybackableItem): Completable {
		return Completable.fromAction {
			Timber.d("registerNewProgram ${item.id}, ${item.title} to be tracked in Gemius.")
			this.trackedProductId = item.id

			player?.apply {
				newProgram(
						trackedProductId.toString(),
						ProgramData().apply {
							name = with(VideoDataMapper) { item.getTitleByType() }
							duration = (item as MediaDescriptionItem).duration
							programType = ProgramData.ProgramType.VIDEO

							// An empty string is used when the formatter yields null.
							premiereDate = DateUtils.GEMIUS_STREAM_DATE.format(item.since) ?: ""

							// A clip tied to a serial carries the related title alone; a clip tied
							// to a season or episode, and any episode, carries "title / season
							// text"; other items carry no series.
							series = when (item) {
								is Clip -> {
									val clipSeriesTitle = item.relatedProductTitle
									val clipSeasonNumber = item.relatedSeasonNumber
									when (item.relatedItemType) {
										IxdaDorItem.Type.SERIAL ->
											item.relatedProductTitle
										IxdaDorItem.Type.SEASON,
										IxdaDorItem.Type.EPISODE ->
											createSeriesParamFromEpisode(clipSeriesTitle, clipSeasonNumber)
										else -> null
									}
								}
								is Episode ->
									createSeriesParamFromEpisode(
											item.serialTitle,
											item.seasonNumber
									)
								else -> null
							}

							// Every metadata entry, built without HMS time formatting, is attached
							// as a custom program parameter with its value turned into a string.
							VideoDataMapper.toMap(VideoMetaData(item), useHMSTime = false)
								.forEach {
									addCustomParameter(it.key, it.value.toString())
								}
						}
				)
			}
		}
	}

	override fun addPlayerEvent(
			type: GemiusStreamEventType,
			data: VideoMetaData,
			parameters: VideoTechnicalParameters,
			adParameters: VideoAdParameters,
			offsetMillis: Long
	): Completable {
		// Subscribed on the single-thread scheduler, so each lastEvent check and update finishes
		// before the next event's starts.
		return Completable.fromAction {
			// Passes unless this is a PAUSE following a blocking event; with lastEvent null,
			// contains is false, so the first PAUSE is always sent.
			if (type != GemiusStreamEventType.PAUSE || !blockPauseEventSet.contains(lastEvent)) {
				val gemiusStreamEventType = when (type) {
					GemiusStreamEventType.PLAY -> Player.EventType.PLAY
					GemiusStreamEventType.STOP -> Player.EventType.STOP
					GemiusStreamEventType.PAUSE -> Player.EventType.PAUSE
					GemiusStreamEventType.COMPLETE -> Player.EventType.COMPLETE
					GemiusStreamEventType.CLOSE -> Player.EventType.CLOSE
					GemiusStreamEventType.SEEK -> Player.EventType.SEEK
					GemiusStreamEventType.BREAK -> Player.EventType.BREAK
					GemiusStreamEventType.BUFFER -> Player.EventType.BUFFER
					GemiusStreamEventType.NEXT -> Player.EventType.NEXT
					else -> {
						Timber.d("EventType:  $type not supported by Gemius Stream, returning null.")
						null
					}
				}
				if (gemiusStreamEventType != null) {
					// Technical parameters are merged with the video metadata; on a shared key the
					// metadata value wins, because map plus keeps the right-hand entry.
					val parametersWithVideoData = ArrayMap<String, String>(5).apply {
						addTextToMap("param_content_url", parameters.contentUrl, this)
						addTextToMap("param_video_bitrate", parameters.videoBitRate, this)
						addTextToMap("param_video_resolution", parameters.videoResolution, this)
						addTextToMap("param_max_bitrate", parameters.maxVideoBitrate, this)
						addTextToMap("param_min_bitrate", parameters.minVideoBitrate, this)
					} + VideoDataMapper.toMap(data, useHMSTime = true, useHMSTimeEpisode = false)

					// Conversion truncates: 90500 ms gives 90 seconds and 1 minute. Only the
					// seconds go to the SDK; the minutes are just logged.
					val offsetSeconds = TimeUnit.MILLISECONDS.toSeconds(offsetMillis).toInt()
					val offsetMinute = TimeUnit.MILLISECONDS.toMinutes(offsetMillis).toInt()
					val eventProgramData = EventProgramData().apply{
						parametersWithVideoData
								.filterKeys { GemiusStreamParams.supportedParams.contains(it) }
								.forEach {
									addCustomParameter(it.key, it.value.toString())
								}
					}

					// The elvis branch logs when no player exists; the event is then not sent, but
					// lastEvent is still updated below.
					player?.programEvent(
							trackedProductId.toString(),
							offsetSeconds,
							gemiusStreamEventType,
							eventProgramData
					)
							?: Timber.d("sendPlayerEvent: " +
									"Gemius player = null. Can't register the events on null player")

					Timber.d("sendPlayerEvent: " +
							"$gemiusStreamEventType, " +
							"PROGRAM_ID=$trackedProductId, " +
							"OFFSET_SECOND=$offsetSeconds, " +
							"OFFSET_MINUTE = $offsetMinute, " +
							" PARAMS=${eventProgramData.customParameters}"
					)
				} else {
					Timber.d("addPlayerEvent: - GemiusId Player.EventType was $type - not supported for tracking, skipped")
				}
				// Recorded for both sent and unsupported types, so the next PAUSE check sees this
				// call.
				lastEvent = type
			} else {
				Timber.d("Duplicate event: $type was dropped. Not sending to GemiusStream.")
			}

		}.subscribeOn(singleGemiusThreadScheduler)
	}

	/**
	 * Maybe.create reads the player at subscription time and emits the current Player, a value
	 * initPlayer accepts for restoring, or completes empty when none is set.
	 */
	override val serializedPlayer: Maybe<Serializable>
		get() = Maybe.create { emitter ->
			val currentPlayer = player
			if (currentPlayer != null) {
				emitter.onSuccess(currentPlayer)
			} else {
				emitter.onComplete()
			}
		}
}

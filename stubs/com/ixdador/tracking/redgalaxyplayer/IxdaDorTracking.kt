// Stand-in for the maker's tracking library (com.ixdador.tracking.redgalaxyplayer, not on Maven
// Central): a plain tracker that sends nothing. It keeps the open sessions, records into each the
// player's state changes and the error codes reported while it is the latest, and ends them.
package com.ixdador.tracking.redgalaxyplayer

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider

object IxdaDorTracking {

    private class Session(val config: TrackingSessionConfig, val player: IxdaDorPlayer) {
        val events: MutableList<String> = mutableListOf()
        val stateListener = OnPlaybackStateChangedListener { events += "state:${it.name}" }
    }

    private var deviceInfoProvider: DefaultTrackingDeviceInfoProvider? = null

    /** Id of the session started last, null when it has ended or none was started. */
    var latestSessionId: String? = null
        private set

    private val sessions = mutableMapOf<String, Session>()

    fun init(deviceInfoProvider: DefaultTrackingDeviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider
    }

    /** Starts a session for the player; a session with the same id is ended first. */
    fun mediaPlayerSetup(player: IxdaDorPlayer, config: TrackingSessionConfig) {
        endSession(config.sessionId)
        val session = Session(config, player)
        player.addPlaybackStateListener(session.stateListener)
        sessions[config.sessionId] = session
        latestSessionId = config.sessionId
    }

    fun addErrorEvent(errorCode: Int) {
        latestSessionId?.let { sessions[it] }?.events?.add("error:$errorCode")
    }

    fun endSession(sessionId: String?) {
        val session = sessionId?.let { sessions.remove(it) } ?: return
        session.player.onPlaybackStateChangedListeners.remove(session.stateListener)
        if (latestSessionId == sessionId) latestSessionId = null
    }
}

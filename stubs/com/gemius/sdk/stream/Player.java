// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.stream;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;

import com.gemius.sdk.Config;

/**
 * A Gemius Stream player: keeps the programs it was told of and takes their events. It is saved
 * with the app's state; the context is set again after a restore.
 */
public class Player implements Serializable {
    public enum EventType { PLAY, STOP, PAUSE, COMPLETE, CLOSE, SEEK, BREAK, BUFFER, NEXT }

    private final String playerId;
    private final String hitCollectorHost;
    private final String scriptIdentifier;
    private final PlayerData playerData;
    private final HashMap<String, ProgramData> programs = new HashMap<>();
    private transient Context context;

    public Player(String playerId, String hitCollectorHost, String scriptIdentifier, PlayerData playerData) {
        this.playerId = playerId;
        this.hitCollectorHost = hitCollectorHost;
        this.scriptIdentifier = scriptIdentifier;
        this.playerData = playerData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void newProgram(String programId, ProgramData programData) {
        programs.put(programId, programData);
    }

    /** Taken and logged, unless user tracking is off; nothing is sent. Offset in seconds. */
    public void programEvent(String programId, int offsetSeconds, EventType eventType, EventProgramData eventData) {
        if (Config.isUserTrackingEnabled()) {
            ProgramData program = programs.get(programId);
            Log.d("GemiusStream", playerId + " " + eventType + " program=" + programId
                    + (program != null ? " (" + program.getName() + ")" : " (unknown)")
                    + " offset=" + offsetSeconds + "s " + eventData.getCustomParameters());
        }
    }
}

// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.audience;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.gemius.sdk.Config;

/** An Audience event: where it goes, what kind it is and its parameters. */
public abstract class BaseEvent {
    public enum EventType { FULL_PAGEVIEW }

    protected final Context context;
    private String hitCollectorHost;
    private String scriptIdentifier;
    private EventType eventType;
    private final Map<String, String> extraParameters = new HashMap<>();

    protected BaseEvent(Context context) {
        this.context = context;
    }

    public void setHitCollectorHost(String hitCollectorHost) {
        this.hitCollectorHost = hitCollectorHost;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        this.scriptIdentifier = scriptIdentifier;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters.clear();
        this.extraParameters.putAll(extraParameters);
    }

    /** Taken and logged, unless user tracking is off; nothing is sent. */
    public void sendEvent() {
        if (Config.isUserTrackingEnabled()) {
            Log.d("Gemius", eventType + " to " + hitCollectorHost + " id=" + scriptIdentifier + " " + extraParameters);
        }
    }
}

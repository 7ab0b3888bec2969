// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.stream;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Parameters sent with one player event. */
public class EventProgramData implements Serializable {
    private final HashMap<String, String> customParameters = new HashMap<>();

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }
}

// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.utils.events;

import java.util.Collections;
import java.util.Map;

/**
 * An event sent by an ad context to the listeners of its type. Its data, as in the SDK, holds
 * "success" ("true" or "false") for "requestComplete", and "customId" for the slot events.
 */
public class Event {
    private final String type;
    private final Map<String, Object> data;

    public Event(String type, Map<String, Object> data) {
        this.type = type;
        this.data = Collections.unmodifiableMap(data);
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }
}

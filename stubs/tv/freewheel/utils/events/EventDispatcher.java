// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.utils.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IEventListener;

/** Keeps listeners by event type and delivers events to them on the main thread. */
public class EventDispatcher {
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addEventListener(String type, IEventListener listener) {
        synchronized (listeners) {
            List<IEventListener> ofType = listeners.get(type);
            if (ofType == null) {
                ofType = new ArrayList<>();
                listeners.put(type, ofType);
            }
            ofType.add(listener);
        }
    }

    public void removeEventListener(String type, IEventListener listener) {
        synchronized (listeners) {
            List<IEventListener> ofType = listeners.get(type);
            if (ofType != null) {
                ofType.remove(listener);
            }
        }
    }

    /** Posts the event; the listeners registered when it is delivered receive it. */
    protected void dispatchEvent(final Event event) {
        mainHandler.post(() -> {
            List<IEventListener> ofType;
            synchronized (listeners) {
                List<IEventListener> registered = listeners.get(event.getType());
                ofType = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
            }
            for (IEventListener listener : ofType) {
                listener.run(event);
            }
        });
    }
}

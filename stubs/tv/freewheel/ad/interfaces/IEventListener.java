// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import tv.freewheel.utils.events.Event;

public interface IEventListener {
    void run(Event event);
}

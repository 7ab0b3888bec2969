// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import android.view.ViewGroup;

import java.util.List;

public interface ISlot {
    /** Seconds into the content. */
    double getTimePosition();

    /** Seconds of ads in the slot. */
    double getTotalDuration();

    IConstants.TimePositionClass getSlotTimePositionClass();

    List<IAdInstance> getAdInstances();

    /** The view the slot shows its ads in. */
    ViewGroup getBase();

    void play();

    void stop();

    void setParameter(String name, Object value);
}

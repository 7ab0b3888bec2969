// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.slot;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;

/** A slot a request asked for; it holds no ad, so playing it starts and ends it at once. */
public class Slot implements ISlot {
    private final AdContext adContext;
    private final Context context;
    private final String customId;
    private final IConstants.TimePositionClass timePositionClass;
    private final double timePosition;
    private final Map<String, Object> parameters = new HashMap<>();
    private ViewGroup base;

    public Slot(AdContext adContext, Context context, String customId,
                IConstants.TimePositionClass timePositionClass, double timePosition) {
        this.adContext = adContext;
        this.context = context;
        this.customId = customId;
        this.timePositionClass = timePositionClass;
        this.timePosition = timePosition;
    }

    public String getCustomId() {
        return customId;
    }

    @Override
    public double getTimePosition() {
        return timePosition;
    }

    @Override
    public double getTotalDuration() {
        return 0.0;
    }

    @Override
    public IConstants.TimePositionClass getSlotTimePositionClass() {
        return timePositionClass;
    }

    public IConstants.TimePositionClass getTimePositionClass() {
        return timePositionClass;
    }

    @Override
    public List<IAdInstance> getAdInstances() {
        return Collections.emptyList();
    }

    public IAdInstance getCurrentPlayingAdInstance() {
        return null;
    }

    /** Seconds played in the slot. */
    public double getPlayheadTime() {
        return 0.0;
    }

    @Override
    public ViewGroup getBase() {
        if (base == null) {
            base = new FrameLayout(context);
        }
        return base;
    }

    @Override
    public void play() {
        adContext.dispatchSlotEvent("slotStarted", this);
        adContext.dispatchSlotEvent("slotEnded", this);
    }

    /**
     * Sends slotStarted and then slotEnded at once, with no ad shown, whereas the SDK plays the
     * slot's ads between the two events.
     */
    @Override
    public void stop() {
    }

    @Override
    public void setParameter(String name, Object value) {
        parameters.put(name, value);
    }
}

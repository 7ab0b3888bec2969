// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.NonTemporalSlotConfiguration;
import tv.freewheel.ad.request.config.SlotConfiguration;
import tv.freewheel.ad.slot.Slot;
import tv.freewheel.utils.events.Event;
import tv.freewheel.utils.events.EventDispatcher;

/**
 * One ad session. A request completes with no ad: each display slot it asks for comes back empty,
 * and no video (temporal) slot is scheduled.
 */
public class AdContext extends EventDispatcher implements IAdContext {
    private static final IConstants CONSTANTS = new IConstants() { };

    private final AdManager adManager;
    private final List<ISlot> temporalSlots = new ArrayList<>();
    private final List<Slot> nonTemporalSlots = new ArrayList<>();
    private IConstants.VideoState videoState;
    private IConstants.ActivityState activityState;
    private FrameLayout temporalSlotBase;

    AdContext(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public IConstants getConstants() {
        return CONSTANTS;
    }

    @Override
    public List<ISlot> getTemporalSlots() {
        return Collections.unmodifiableList(temporalSlots);
    }

    @Override
    public List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        List<ISlot> found = new ArrayList<>();
        for (ISlot slot : temporalSlots) {
            if (slot.getSlotTimePositionClass() == timePositionClass) {
                found.add(slot);
            }
        }
        for (Slot slot : nonTemporalSlots) {
            if (slot.getSlotTimePositionClass() == timePositionClass) {
                found.add(slot);
            }
        }
        return found;
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        for (ISlot slot : temporalSlots) {
            if (((Slot) slot).getCustomId().equals(customId)) {
                return slot;
            }
        }
        for (Slot slot : nonTemporalSlots) {
            if (slot.getCustomId().equals(customId)) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds) {
        temporalSlots.clear();
        nonTemporalSlots.clear();
        for (SlotConfiguration slotConfiguration : configuration.getSlotConfigurations()) {
            if (slotConfiguration instanceof NonTemporalSlotConfiguration) {
                nonTemporalSlots.add(new Slot(this, adManager.context, slotConfiguration.customId,
                        IConstants.TimePositionClass.DISPLAY, 0.0));
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("success", "true");
        // The event goes out before this method returns, on the caller's thread, and the timeout
        // is never used; the real FreeWheel SDK sends the request to its ad server and dispatches
        // "requestComplete" later, once the answer arrives or the timeout runs out.
        dispatchEvent(new Event("requestComplete", data));
    }

    /** Sends a slot event ("slotStarted", "slotEnded") naming the slot by its custom id. */
    public void dispatchSlotEvent(String type, Slot slot) {
        Map<String, Object> data = new HashMap<>();
        data.put("customId", slot.getCustomId());
        dispatchEvent(new Event(type, data));
    }

    @Override
    public void setVideoState(IConstants.VideoState videoState) {
        this.videoState = videoState;
    }

    /** User actions only steer ads that are playing, and none are. */
    @Override
    public void notifyUserAction(IConstants.UserAction userAction) {
    }

    @Override
    public IConstants.ActivityState getActivityState() {
        return activityState;
    }

    @Override
    public void setActivityState(IConstants.ActivityState activityState) {
        this.activityState = activityState;
    }

    @Override
    public void setTemporalSlotBase(FrameLayout base) {
        this.temporalSlotBase = base;
    }
}

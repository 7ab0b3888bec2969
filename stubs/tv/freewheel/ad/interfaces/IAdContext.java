// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import android.widget.FrameLayout;

import java.util.List;

import tv.freewheel.ad.request.config.AdRequestConfiguration;

public interface IAdContext {
    IConstants getConstants();

    List<ISlot> getTemporalSlots();

    List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);

    ISlot getSlotByCustomId(String customId);

    /** Sends the request; "requestComplete" follows on the main thread. Timeout in seconds. */
    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds);

    void setVideoState(IConstants.VideoState videoState);

    void notifyUserAction(IConstants.UserAction userAction);

    IConstants.ActivityState getActivityState();

    void setActivityState(IConstants.ActivityState activityState);

    /** The view that temporal (video) ad slots play in. */
    void setTemporalSlotBase(FrameLayout base);
}

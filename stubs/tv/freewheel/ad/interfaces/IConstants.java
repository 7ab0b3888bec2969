// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.interfaces;

/** The SDK's constants; the app uses its enums. */
public interface IConstants {
    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL, OVERLAY, PAUSE_MIDROLL, DISPLAY }

    enum VideoState { PLAYING, PAUSED, COMPLETED }

    enum UserAction { PauseButtonClicked, ResumeButtonClicked }

    enum ActivityState { CREATED, STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    enum CapabilityStatus { OFF }
}

// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.interfaces;

/** One ad played in a slot (none are served by this stand-in). */
public interface IAdInstance {
    IAd getAd();

    /** Seconds. */
    double getDuration();

    /** Seconds played, negative before playback. */
    double getPlayheadTime();
}

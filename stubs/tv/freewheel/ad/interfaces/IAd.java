// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.interfaces;

/** An ad served in a slot (none are served by this stand-in). */
public interface IAd {
    int getAdId();
}

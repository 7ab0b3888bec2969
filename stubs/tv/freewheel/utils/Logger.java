// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.utils;

/** The SDK's logging switch; the app passes its level to the AdManager. */
public class Logger {
    public static int logLevel = 0;
}

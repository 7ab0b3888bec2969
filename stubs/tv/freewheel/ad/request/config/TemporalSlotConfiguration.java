// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

/** A video ad slot at a time position (seconds; -1 for none) in the content. */
public class TemporalSlotConfiguration extends SlotConfiguration {
    public final double timePosition;

    public TemporalSlotConfiguration(String customId, String adUnit, double timePosition) {
        super(customId, adUnit);
        this.timePosition = timePosition;
    }
}

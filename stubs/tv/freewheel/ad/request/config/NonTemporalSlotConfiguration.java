// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

/** A display (banner) slot; width and height of -1 leave the size to compatibleDimensions. */
public class NonTemporalSlotConfiguration extends SlotConfiguration {
    public final int width;
    public final int height;
    private String compatibleDimensions;

    public NonTemporalSlotConfiguration(String customId, String adUnit, int width, int height) {
        super(customId, adUnit);
        this.width = width;
        this.height = height;
    }

    /** "w,h" pairs joined by ", ". */
    public String getCompatibleDimensions() {
        return compatibleDimensions;
    }

    public void setCompatibleDimensions(String compatibleDimensions) {
        this.compatibleDimensions = compatibleDimensions;
    }
}

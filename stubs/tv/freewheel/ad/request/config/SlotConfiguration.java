// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

/** What a request asks for one slot: its id, chosen by the caller, and its ad unit. */
public abstract class SlotConfiguration {
    public final String customId;
    public final String adUnit;

    protected SlotConfiguration(String customId, String adUnit) {
        this.customId = customId;
        this.adUnit = adUnit;
    }
}

// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

public class VideoAssetConfiguration {
    public final String id;
    public final int idType;
    /** Seconds, -1 when unknown. */
    public final double duration;
    public final int durationType;
    public final int autoPlayType;

    public VideoAssetConfiguration(String id, int idType, double duration, int durationType, int autoPlayType) {
        this.id = id;
        this.idType = idType;
        this.duration = duration;
        this.durationType = durationType;
        this.autoPlayType = autoPlayType;
    }
}

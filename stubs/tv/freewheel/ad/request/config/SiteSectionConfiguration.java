// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

public class SiteSectionConfiguration {
    public final String id;
    public final int idType;

    public SiteSectionConfiguration(String id, int idType) {
        this.id = id;
        this.idType = idType;
    }
}

// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.request.config.utils.Size;

public class AdRequestConfiguration {
    public final String serverUrl;
    public final String profile;
    public final Size playerDimensions;
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;
    private final ConsentConfiguratons consentConfiguration = new ConsentConfiguratons();
    private final List<SlotConfiguration> slotConfigurations = new ArrayList<>();
    private final Map<String, CapabilityConfiguration> capabilityConfigurations = new HashMap<>();

    public AdRequestConfiguration(String serverUrl, String profile, Size playerDimensions) {
        this.serverUrl = serverUrl;
        this.profile = profile;
        this.playerDimensions = playerDimensions;
    }

    public SiteSectionConfiguration getSiteSectionConfiguration() {
        return siteSectionConfiguration;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration siteSectionConfiguration) {
        this.siteSectionConfiguration = siteSectionConfiguration;
    }

    public VideoAssetConfiguration getVideoAssetConfiguration() {
        return videoAssetConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration videoAssetConfiguration) {
        this.videoAssetConfiguration = videoAssetConfiguration;
    }

    public ConsentConfiguratons getConsentConfiguration() {
        return consentConfiguration;
    }

    public void addSlotConfiguration(SlotConfiguration slotConfiguration) {
        slotConfigurations.add(slotConfiguration);
    }

    public List<SlotConfiguration> getSlotConfigurations() {
        return slotConfigurations;
    }

    /** Keyed by capability name; the caller puts its entries in. */
    public Map<String, CapabilityConfiguration> getCapabilityConfigurations() {
        return capabilityConfigurations;
    }
}

// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class CapabilityConfiguration {
    public final String capability;
    public final IConstants.CapabilityStatus status;

    public CapabilityConfiguration(String capability, IConstants.CapabilityStatus status) {
        this.capability = capability;
        this.status = status;
    }
}

// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad.request.config;

/**
 * The consent settings of a request (the class name is the SDK's). The app sets the GDPR entry
 * through the field name its shrunk build shows, zza.
 */
public class ConsentConfiguratons {
    public GDPRConsentConfiguration zza;

    public static class GDPRConsentConfiguration {
        public final boolean gdprApplies;
        public final String consentString;

        public GDPRConsentConfiguration(boolean gdprApplies, String consentString) {
            this.gdprApplies = gdprApplies;
            this.consentString = consentString;
        }
    }
}

// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {
    public AudienceEvent(Context context) {
        super(context);
    }
}

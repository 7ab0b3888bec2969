// Stand-in for the FreeWheel ad SDK (tv.freewheel, not on Maven Central): a plain SDK that serves no
// ads; an ad request completes successfully with no ad. Only the members the app calls.
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {
    /** The app keeps its one AdManager here. */
    public static AdManager instance;

    final Context context;
    final int logLevel;
    private int networkId;

    public AdManager(Context context, int logLevel) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.logLevel = logLevel;
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext(this);
    }
}

// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.adocean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A banner view; loading reports, on the main thread, that there is no ad for the placement. */
public class BillboardAd extends FrameLayout {
    private String placementId;
    private final List<String> keywords = new ArrayList<>();
    private boolean videoEnabled;
    private AdStateListener adStateListener;

    public BillboardAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords.clear();
        this.keywords.addAll(keywords);
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void setAdStateListener(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    public void load() {
        final String placement = placementId;
        post(() -> {
            if (adStateListener != null) {
                adStateListener.onFail(new IllegalStateException("No ad for placement " + placement));
            }
        });
    }
}

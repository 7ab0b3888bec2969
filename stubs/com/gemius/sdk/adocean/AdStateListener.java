// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.adocean;

public interface AdStateListener {
    void onContentReady();

    void onFail(Throwable exception);

    void onAdReady(boolean hasAd);

    void onAdClosed();
}

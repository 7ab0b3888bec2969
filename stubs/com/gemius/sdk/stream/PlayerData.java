// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.stream;

import java.io.Serializable;

/** Data about the player itself; the app sets none. */
public class PlayerData implements Serializable {
}

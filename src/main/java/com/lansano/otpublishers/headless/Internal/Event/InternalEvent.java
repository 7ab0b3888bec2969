package com.lansano.otpublishers.headless.Internal.Event;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/** An event of the SDK's screens: its type and, where set, what caused it and why a screen shows. */
public class InternalEvent {
    public final int type;
    /** The interaction that caused it, e.g. "Banner - Allow All". */
    public String source;
    public OTUIDisplayReason displayReason;
    /** The group or vendor whose consent changed, and its new status (1 given, 0 not). */
    public String itemId;
    public int status;

    public InternalEvent(int type) {
        this.type = type;
    }
}

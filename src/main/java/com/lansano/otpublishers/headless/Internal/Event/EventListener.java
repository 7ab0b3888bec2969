package com.lansano.otpublishers.headless.Internal.Event;

/** Receives the events of the SDK's screens (shown, hidden, choices made). */
public interface EventListener {
    void onEvent(InternalEvent event);
}

package com.lansano.otpublishers.headless.Internal;

/** Small checks the SDK's UI shares. */
public final class InternalHelper {
    private InternalHelper() {
    }

    /** True for null, empty and the literal "null" the SDK's JSON can hold. */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }
}

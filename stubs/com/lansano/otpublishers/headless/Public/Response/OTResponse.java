// Stand-in for the consent SDK's public API (com.lansano.otpublishers.headless.Public, not on Maven
// Central; the UI part of the SDK lies in src/main/java). Only the members the app calls.
package com.lansano.otpublishers.headless.Public.Response;

/** The outcome of an SDK call: its kind, a code, a message and the data it returns. */
public class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;
    private final String responseData;

    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    @Override
    public String toString() {
        return "OTResponse{type=" + responseType + ", code=" + responseCode + ", message=" + responseMessage
                + ", data length=" + (responseData == null ? 0 : responseData.length()) + "}";
    }
}

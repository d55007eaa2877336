// Stand-in for the IFAA framework's IFAFMessage (the message the device authenticator and the
// server exchange: a header and the signed data; phone makers' SDK, not served by Maven Central).
// Only the members the project calls; it is read from the message's JSON with Gson.
package org.ifaa.ifaf.message;

public class IFAFMessage {
    private SignedData signedData;

    public SignedData getSignedData() {
        return signedData;
    }

    /** The signed part: identifyData is the URL-safe Base64 of the TLV data. */
    public static class SignedData {
        private String identifyData;

        public String getIdentifyData() {
            return identifyData;
        }
    }
}

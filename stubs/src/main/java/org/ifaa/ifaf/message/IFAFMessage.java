// Stand-in for the IFAA framework's IFAFMessage (the message the device authenticator and the
// server exchange: a header and the signed data; phone makers' SDK, not served by Maven Central).
// Only the members the project calls; it is read from the message's JSON with Gson.
package org.ifaa.ifaf.message;

public class IFAFMessage {
    private org.ifaa.ifaf.OperationHeader header;
    private SignedData signedData;

    public IFAFMessage() {
    }

    public IFAFMessage(org.ifaa.ifaf.OperationHeader header, SignedData signedData) {
        this.header = header;
        this.signedData = signedData;
    }

    public org.ifaa.ifaf.OperationHeader getHeader() {
        return header;
    }

    public SignedData getSignedData() {
        return signedData;
    }

    /**
     * The signed part: identifyData is the URL-safe Base64 of the TLV data, scheme its format and,
     * in a response, aaid the authenticator that made it.
     */
    public static class SignedData {
        private String identifyData;
        private String scheme;
        private String aaid;

        public SignedData() {
        }

        public SignedData(String aaid, String identifyData, String scheme) {
            this.aaid = aaid;
            this.identifyData = identifyData;
            this.scheme = scheme;
        }

        public String getIdentifyData() {
            return identifyData;
        }
    }
}

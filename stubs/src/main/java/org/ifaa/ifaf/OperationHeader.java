// Stand-in for the IFAA framework's OperationHeader (the header of a message the device
// authenticator and the server exchange; phone makers' SDK, not served by Maven Central). The
// project only reads it from a request with Gson and echoes it in the response, so it holds the
// header fields of the project's IFAF requests: appID, authType, ipv (mj, mn), op, opType and
// serverData.
package org.ifaa.ifaf;

public class OperationHeader {
    private String appID;
    private int authType;
    private Version ipv;
    private String op;
    private String opType;
    private String serverData;

    /** The protocol version of the message. */
    public static class Version {
        private int mj;
        private int mn;
    }
}

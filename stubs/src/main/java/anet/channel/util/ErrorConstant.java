// Stand-in for the network SDK's error codes (outside SDK, not served by any public registry). Only
// the members the project calls: the message of a code.
package anet.channel.util;

public class ErrorConstant {
    /** The request got no answer in time. */
    public static final int ERROR_REQUEST_TIME_OUT = -202;
    /** No network engine in this build sends requests. */
    public static final int ERROR_NO_NETWORK_ENGINE = -1;

    public static String getErrMsg(int code) {
        switch (code) {
            case ERROR_REQUEST_TIME_OUT:
                return "request timed out";
            case ERROR_NO_NETWORK_ENGINE:
                return "no network engine";
            default:
                return "error " + code;
        }
    }
}

// Stand-in for the response of the MTOP gateway SDK (outside SDK, not on Maven Central). It holds
// the return code and message; without the gateway server a response only ever carries the SDK's
// network error, and no data. Only the members the project calls.
package mtopsdk.mtop.domain;

import org.json.JSONObject;

public class MtopResponse {
    /** The return code of a call that did not reach the gateway. */
    public static final String NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";

    private final String retCode;
    private final String retMsg;

    public MtopResponse(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }

    /** A failure of the gateway itself (codes FAIL_SYS_...). */
    public boolean isSystemError() {
        return retCode != null && retCode.startsWith("FAIL_SYS_");
    }

    /** A failure inside the client SDK (codes ANDROID_SYS_...). */
    public boolean isMtopSdkError() {
        return retCode != null && retCode.startsWith("ANDROID_SYS_");
    }

    public boolean isSessionInvalid() {
        return "FAIL_SYS_SESSION_EXPIRED".equals(retCode);
    }

    public boolean isExpiredRequest() {
        return "FAIL_SYS_REQUEST_EXPIRED".equals(retCode);
    }

    /** The "data" part of the answer; a response that never reached the gateway has none. */
    public JSONObject getDataJsonObject() {
        return null;
    }

    @Override
    public String toString() {
        return "MtopResponse{retCode=" + retCode + ", retMsg=" + retMsg + "}";
    }
}

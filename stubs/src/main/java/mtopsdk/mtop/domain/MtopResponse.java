// Stand-in for the MTOP gateway SDK's response (outside SDK, not on Maven Central). Holds only the
// members the project calls: the return code of one call, its class tests and the data object.
package mtopsdk.mtop.domain;

import org.json.JSONObject;

public class MtopResponse {
    private final String retCode;
    private final String retMsg;
    private final JSONObject dataJsonObject;

    public MtopResponse(String retCode, String retMsg, JSONObject dataJsonObject) {
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.dataJsonObject = dataJsonObject;
    }

    public String getRetCode() {
        return retCode;
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }

    /** A failure of the client side (no network, no gateway), codes "ANDROID_SYS_...". */
    public boolean isMtopSdkError() {
        return retCode != null && retCode.startsWith("ANDROID_SYS_");
    }

    /** A failure reported by the gateway, codes "FAIL_SYS_...". */
    public boolean isSystemError() {
        return retCode != null && retCode.startsWith("FAIL_SYS_");
    }

    public boolean isSessionInvalid() {
        return "FAIL_SYS_SESSION_EXPIRED".equals(retCode);
    }

    public boolean isExpiredRequest() {
        return "FAIL_SYS_REQUEST_EXPIRED".equals(retCode);
    }

    public JSONObject getDataJsonObject() {
        return dataJsonObject;
    }
}

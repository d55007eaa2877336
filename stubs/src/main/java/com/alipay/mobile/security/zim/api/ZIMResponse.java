// Stand-in for the result of the face-verification SDK (zim; outside SDK, not served here). Holds only
// the fields the project reads: the result code, the reason, the business data and the extra info.
package com.alipay.mobile.security.zim.api;

import java.util.Map;

public class ZIMResponse {
    public int code;
    public String reason;
    public String bizData;
    public Map<String, String> extInfo;
}

/*
 * Result adding an index and a server time to MobileSecurityResult; both are kept as strings, so
 * any parsing is left to the reader, and the accessors only get and set.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class GetIndexAndServerTimeRes extends MobileSecurityResult {

    public String index;
    public String serverTime;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}

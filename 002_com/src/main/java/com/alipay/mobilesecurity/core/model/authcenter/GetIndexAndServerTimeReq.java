/*
 * Request holding a logon id and a tid as plain strings, reachable as public fields and through
 * getters and setters that add no checks.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import com.alipay.mobilesecurity.common.service.model.ToString;

public class GetIndexAndServerTimeReq extends ToString {

    public String logonId;
    public String tid;

    public String getLogonId() {
        return logonId;
    }

    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

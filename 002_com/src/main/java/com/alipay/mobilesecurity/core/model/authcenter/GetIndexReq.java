/*
 * Extends TidApplyReq with its own logon id and tid strings, reachable as public fields and
 * through plain getters and setters.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

public class GetIndexReq extends TidApplyReq {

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

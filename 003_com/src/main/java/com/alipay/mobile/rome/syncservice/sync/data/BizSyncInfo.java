package com.alipay.mobile.rome.syncservice.sync.data;

/**
 * One business's part of a received sync packet: who and which business it is for, its sync key
 * and pf flag (kept as text, as they came), the data it carries, and whether it is to be handed
 * on to the business.
 */
public class BizSyncInfo {
    public int opCode;
    public String principalId;
    public String bizName;
    public String syncKey;
    public String pf;
    public String flag;
    public String payload;
    public String pushData;
    public boolean needDispatch;

    @Override
    public String toString() {
        return "BizSyncInfo [opCode=" + opCode + ", principalId=" + principalId + ", bizName=" + bizName
                + ", syncKey=" + syncKey + ", pf=" + pf + ", flag=" + flag + ", needDispatch=" + needDispatch + "]";
    }
}

package com.alipay.mobile.rome.syncservice.sync.data;

/**
 * One business's item of a received sync packet, as the opcode handlers read it: the opcode it came
 * in, who and which business it is for, its sync key and pf (kept as text, as they came), its
 * data, the tag and topic it is dispatched under, whether more data waits on the server, and
 * whether it is to be handed on to the business and has been taken care of already.
 */
public class SyncItem {
    public int opCode;
    public String userId;
    public String bizType;
    public String bizName;
    public String syncKey;
    public String pf;
    public String payload;
    public String extInfo;
    public String dispatchTag;
    public String topicId;
    public String hasMore;
    public boolean needDispatch;
    public boolean processed;
}

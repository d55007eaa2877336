package com.alipay.mobile.rome.longlinkservice.syncmodel;

/**
 * Data the sync link brought down for one business: msgData holds the records (a JSON array),
 * id identifies the delivery when it is reported as received, hasMore says more is to come.
 */
public class SyncMessage {

    public String userId;
    public String biz;
    public String id;
    public String msgData;
    public boolean hasMore;
    /** The op code of the sync protocol the data came by. */
    public int sOpcode;

    @Override
    public String toString() {
        return "SyncMessage{userId=" + userId + ", biz=" + biz + ", id=" + id + ", hasMore=" + hasMore
                + ", msgData=" + msgData + "}";
    }
}

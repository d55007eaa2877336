package com.alipay.mobile.rome.mpaasapi.model;

/**
 * Data the sync link brought down for one business, as the mPaaS interface hands it out.
 */
public class SyncMessage {

    public String userId;
    public String biz;
    public String id;
    public String msgData;
    public boolean hasMore;

    @Override
    public String toString() {
        return "SyncMessage{userId=" + userId + ", biz=" + biz + ", id=" + id + ", hasMore=" + hasMore
                + ", msgData=" + msgData + "}";
    }
}

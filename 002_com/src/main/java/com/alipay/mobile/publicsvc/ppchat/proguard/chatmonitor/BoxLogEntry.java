package com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor;

/**
 * One box exposure kept by ChannelTracker.cacheBoxEntry until flushCachedEntries logs it.
 */
public class BoxLogEntry {
    public int index;
    public String isNewBox;
    public String publicId;
    public String sourceId;

    public BoxLogEntry(String sourceId, String publicId, String isNewBox) {
        this.sourceId = sourceId;
        this.publicId = publicId;
        this.isNewBox = isNewBox;
    }
}

package com.alipay.mobile.rome.longlinkservice.syncmodel;

/**
 * A message a business sends up the sync link; sendTime and expireTime are in milliseconds
 * (0: at once, never).
 */
public class SyncUpMessage {

    public String biz;
    public String bizId;
    public String msgData;
    public long sendTime;
    public long expireTime;

    @Override
    public String toString() {
        return "SyncUpMessage{biz=" + biz + ", bizId=" + bizId + ", sendTime=" + sendTime + ", expireTime="
                + expireTime + ", msgData=" + msgData + "}";
    }
}

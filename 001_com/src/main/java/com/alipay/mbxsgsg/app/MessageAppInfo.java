/*
 * Holds one message app's description in public fields that callers set directly, and renders them
 * on one line for logging.
 */
package com.alipay.mbxsgsg.app;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 生活号信息
 */
public final class MessageAppInfo {

    /** 
     * 好友项ID
     */
    public String              friendItemId;

    /**
     * 好友项类型
     */
    public String              friendItemType;

    /** 
     * "alipays://platformapi/startapp?appId="
     */
    public String              friendItemUri;

    /**  
     * 同步业务类型，如"MSG-BILL"
     */
    public String              syncBizType;

    /**  
     * "20000235" or "20000891"
     */
    public String              msgAppId;

    /**
     * 生活号类型：消息盒子或支付消息
     */
    public String              msgAppType;

    /**
     * 标题的资源id
     */
    public int                 appTitleResId;

    public MessageAppInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The output puts friendItemType before friendItemId, unlike the field order. An unset string
     * field prints as null, and an unset appTitleResId prints 0.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("friendItemType=").append(friendItemType)
        .append(", friendItemId=").append(friendItemId)
        .append(", friendItemUri=").append(friendItemUri)
        .append(", syncBizType=").append(syncBizType)
        .append(", msgAppId=").append(msgAppId)
        .append(", msgAppType=").append(msgAppType)
        .append(", appTitleResId=").append(appTitleResId);
        return sb.toString();
    }
}

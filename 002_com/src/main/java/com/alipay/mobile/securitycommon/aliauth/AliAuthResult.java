package com.alipay.mobile.securitycommon.aliauth;

/**
 * The outcome of an automatic sign-in to a partner site: whether it worked, where to go next, and
 * the partner account and session it gave.
 */
public class AliAuthResult {
    public boolean success;
    public String resultStatus;
    public String memo;
    public String ecode;
    public String redirectUrl;
    public String noticeUrl;
    public String statusAction;
    public String sid;
    public String tbUserId;
    public String tbNick;
    public String timeStamp;
}

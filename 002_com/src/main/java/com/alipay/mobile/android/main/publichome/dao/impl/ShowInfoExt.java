package com.alipay.mobile.android.main.publichome.dao.impl;

/**
 * More data of the latest message of an account, kept as JSON in FollowAccountShowInfo.showInfoExt.
 */
public class ShowInfoExt {
    public String mSendType;
    public String contentId;
    public String latestMsgBizType;
    public String latestMsgShowType;
    public String mExt;
}

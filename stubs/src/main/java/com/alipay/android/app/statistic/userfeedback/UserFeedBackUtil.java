/*
 * Stand-in for the pay engine's user feedback helper (the engine is not rebuilt): it keeps the tag
 * that a feedback report would carry.
 */
package com.alipay.android.app.statistic.userfeedback;

public class UserFeedBackUtil {
    private static final UserFeedBackUtil instance = new UserFeedBackUtil();

    private String userFeedBackTag = "";

    public static UserFeedBackUtil getInstance() {
        return instance;
    }

    public synchronized void setUserFeedBackTag(String tag) {
        userFeedBackTag = tag;
    }
}

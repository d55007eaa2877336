package com.alipay.android.app.statistic.userfeedback;

/**
 * The tag that a user feedback report of the cashier carries.
 */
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

package com.ali.user.mobile.login;

import java.util.List;

/**
 * Entries are looked up by user id together with the login type.
 */
public interface LoginHistoryManager {
    public static final String LOGIN_TYPE_ALIPAY = "alipay";
    public static final String LOGIN_TYPE_TAOBAO = "taobao";

    int deleteLoginHistoryByUserId(String userId, String loginType);

    LoginHistory getLoginHistoryByUserId(String userId, String loginType);

    /**
     * 获取某种类型的登录历史
     */
    List getHistoryList(String loginType);

    void saveHistory(LoginHistory history);

    /**
     * Saves the entry only where one is needed (an account not kept yet).
     */
    void saveHistoryNecessary(LoginHistory history);

    /**
     * Deletes the entry of the account; the count of deleted entries.
     */
    int deleteLoginHistory(String loginAccount, String loginType);

    LoginHistory getLatestHistory();

    void close();
}

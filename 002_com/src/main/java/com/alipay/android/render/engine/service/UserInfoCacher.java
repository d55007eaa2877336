/*
 * Wraps the account service in a lazily created process-wide singleton that reports the logged-in
 * user id and detects when that id changes. The service is looked up once, when the instance is
 * built. getCurrentUserId asks the service on each call, while updateUserInfo compares the current
 * id with the one it saw last and then stores it.
 */
package com.alipay.android.render.engine.service;

import android.text.TextUtils;

import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;

public class UserInfoCacher {
    private static UserInfoCacher instance;

    private AccountService accountService;

    private String lastUserId;

    private UserInfoCacher() {
        accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
    }

    public static UserInfoCacher getInstance() {
        // Locking on the class makes concurrent first calls build exactly one instance.
        synchronized (UserInfoCacher.class) {
            if (instance == null) {
                instance = new UserInfoCacher();
            }
            return instance;
        }
    }

    public boolean updateUserInfo() {
        String userId = accountService.getCurrentLoginUserId();
        LoggerUtils.logDebug("FortuneHomeLogger UserInfoCacher", "updateUserInfo,old userId= " + lastUserId + ",new userId=" + userId);
        boolean bool;
        // Null and empty ids count as equal here: from "" to null reports no change, from "" to
        // "a" reports a change, and from "a" to "b" or from "a" to "" reports a change.
        if (TextUtils.isEmpty(lastUserId)) {
            bool = TextUtils.isEmpty(userId);
        } else {
            bool = TextUtils.equals(lastUserId, userId);
        }

        lastUserId = userId;
        // Returns true when the id changed since the previous call.
        return !bool;
    }

    public String getCurrentUserId() {
        return accountService.getCurrentLoginUserId();
    }
}

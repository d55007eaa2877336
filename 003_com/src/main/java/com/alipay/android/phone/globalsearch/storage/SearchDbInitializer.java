/*
 * Opens each search storage helper for the current user and does nothing when the user id is
 * empty.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 搜索数据库的初始化器
 */
public final class SearchDbInitializer {
    public static void init() {
        Application application = AlipayApplication.getInstance().getApplicationContext();
        String userId = SearchUtils.getUserIdOrNologin();
        // ClientArgsHelper.getInstance queues its table creation, and RecentSearchDb.init closes
        // any earlier instance before building one for this user; both use the shared write queue,
        // which starts its thread on first use.
        if (!TextUtils.isEmpty(userId)) {
            //初始化各个数据库的辅助工具
            GroupMapHelper.getInstance(application, userId);
            //历史记录持久化帮助类
            SearchHistoryHelper.getInstance(application, userId);
            //使用热度持久化帮助类
            UseHeatHelper.getInstance(application, userId);
            //参数帮助类
            ClientArgsHelper.getInstance(application, userId);
            //初始化最近保存记录
            RecentSearchDb.init(userId);
        }
    }
}

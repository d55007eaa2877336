/*
 * Prepares each search store for the current user. If the id from SearchUtils is non-empty, each
 * getInstance call binds that store's shared helper to the id and queues its table creation, and
 * RecentSearchDb is initialised with the same id. An empty id does nothing.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 初始化客户端本地db
 */
public final class CacheInitializer {
	public static void init() {
		Application context = AlipayApplication.getInstance().getApplicationContext();
		String userId = SearchUtils.getUserIdOrNologin();
		if (!TextUtils.isEmpty(userId)) {
			GroupMapDb.getInstance(context, userId);
			SearchHistoryDb2.getInstance(context, userId);
			UseHeatDb.getInstance(context,userId);
			ClientArgsDb.getInstance(context,userId);
			RecentSearchDb.init(userId);
            SearchHistoryDb.getInstance(context,userId);
		}
	}
}

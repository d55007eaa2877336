/*
 * Builds the search initializations of every business bundle named in BizClassRegistry. Each one
 * is loaded through SearchActivity.loadInitialization and given the current user id (or the
 * no-login value) from SearchUtils. It is then added to the activity's shared initializations
 * list. initSearch queues this task in the background, so the list fills while the activity is
 * already running.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.SearchInitialization;
import com.alipay.android.phone.businesscommon.globalsearch.app.BizClassRegistry;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Iterator;

final class InitBundlesTask implements Runnable {
    final SearchActivity activity;

    InitBundlesTask(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public final void run() {
        Iterator it = BizClassRegistry.getBizNames().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            try {
                SearchInitialization loadInitialization = SearchActivity.loadInitialization(str);
                if (loadInitialization != null) {
                    loadInitialization.init(SearchUtils.getUserIdOrNologin());
                    this.activity.initializations.add(loadInitialization);
                    LogCatLog.d("CommonSearchActivity", "Bundle init OK with appId: " + str);
                } else {
                    LogCatLog.d("CommonSearchActivity", "searchInitialization is null with appId: " + str);
                }
            } catch (Throwable e) {
                LogCatLog.e("CommonSearchActivity", "AbstractMethodError :" + str);
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }
}

/*
 * Main-thread handler that carries out the delayed tab placements requested by
 * SearchTabController.showTabDelayed.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 搜索Tab的主线程Handler，真正置放Fragment到容器中
 */
final class TabHandler extends Handler {
    final SearchTabController owner;

    TabHandler(SearchTabController owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Messages are dropped once the controller is released (activity is null) or the activity
        // is finishing. Exceptions from applyTab are logged and not rethrown.
        if (owner.activity == null || owner.activity.isFinishing()) {
            return;
        }

        if (msg.what != owner.msgWhat) {
            return;
        }

        // 处理需要延期生效的Tab
        BaseSearchFragment mainTab = (BaseSearchFragment) msg.obj;
        try {
            // 放到结果页上
            owner.applyTab(mainTab);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}

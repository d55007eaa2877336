/*
 * Loads saved search history for the current user and the presenter's search key, capped at the
 * view's maxItems. It hands the list to a HistoryUpdater queued as a UI task. A failure queues the
 * updater with null, which hides the history section instead of leaving old rows.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.app.Application;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.heat.SearchHistoryDb;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.List;

/**
 * 历史记录加载任务
 */
public final class HistoryLoadTask extends AsyncTaskBase {

    final SearchHistoryView view;

    public HistoryLoadTask(SearchHistoryView view) {
        this.view = view;
    }

    @Override
    protected final void execute() {
        Application context = AlipayApplication.getInstance().getApplicationContext();
        String userId = SearchUtils.getUserIdOrNologin();
        String key = this.view.presenter.getSearchKey();
        // maxItems is at least 1, since it is either the view's default or a positive constructor
        // argument.
        List arrayList = SearchHistoryDb.getInstance(context, userId).loadHistory(key, this.view.maxItems);
        ThreadHandler.getInstance().addUiTask(new HistoryUpdater(this.view, arrayList));
    }

    @Override
    protected final void onFailure(Exception e) {
        ThreadHandler.getInstance().addUiTask(new HistoryUpdater(this.view, null));
    }
}

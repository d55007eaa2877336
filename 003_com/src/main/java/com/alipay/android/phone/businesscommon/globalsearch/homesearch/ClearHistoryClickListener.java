/*
 * Handles a tap on the history footer. It clears the stored search-history group for the panel's
 * keyword, under the current user id or the not-logged-in id, and then hides the whole history
 * panel.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.app.Application;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.home.HistoryPanel;
import com.alipay.android.phone.globalsearch.storage.SearchHistoryHelper;
import com.alipay.mobile.framework.AlipayApplication;

final class ClearHistoryClickListener implements View.OnClickListener {
    final HotwordFragment fragment;

    ClearHistoryClickListener(HotwordFragment hotwordFragment) {
        super();
        this.fragment = hotwordFragment;
    }

    @Override
    public final void onClick(View v) {
        HistoryPanel panel = this.fragment.historyPanel;
        Application context = AlipayApplication.getInstance().getApplicationContext();
        String userId = SearchUtils.getUserIdOrNologin();
        String historyKey = panel.callback.getKeyword();
        // The group key comes from the panel callback's getKeyword, the same key refreshHistory
        // reads with, so clearing and later reading use one group.
        SearchHistoryHelper.getInstance(context, userId).clearGroup(historyKey);
        // The panel is hidden at once rather than rebuilt; if the cleared group then yields no
        // entries, refreshHistory keeps it hidden.
        panel.rootView.setVisibility(View.GONE);
    }
}

/*
 * Puts a finished result list on screen by hiding the status area, showing the list, and handing
 * the items, request, page id and change applier to the adapter.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.view.View;

import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

/**
 * 执行将模型转为列表项目并设置到adapter中去执行.
 */
final class ResultListTask implements Runnable {
    final SearchListFragment page;
    final List items;

    final SearchRequest2 model;
    final ModelChangeApplier callback;

    ResultListTask(SearchListFragment page, final List resultList, final SearchRequest2 reqModel, final ModelChangeApplier modelHandler) {
        this.page = page;
        this.items = resultList;
        this.model = reqModel;
        this.callback = modelHandler;
    }

    public final void run() {
        // Skipped once the view has been destroyed, because onDestroyView nulls listView and
        // adapter; in that case the results are dropped.
        if (page.adapter == null || page.listView == null) {
            return;
        }
        page.statusLayout.setVisibility(View.GONE);
        page.listView.setVisibility(View.VISIBLE);
        page.adapter.setData(items, model, page.getPageId(), callback);
    }
}

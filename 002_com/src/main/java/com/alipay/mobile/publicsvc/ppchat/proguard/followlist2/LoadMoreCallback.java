/*
 * Handles the reply to a load-more request started by LoadMoreTask and keeps the locally cached
 * list that task built. On success, merging moves to the presenter's executor through
 * LoadMoreResultTask. On failure, the cached list is ordered and shown directly. Both paths pass
 * false as the second argument of showCards.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.publiccore.client.pb.DynamicMsgResult;

import java.util.List;

final class LoadMoreCallback implements ResponseCallback {
    final List cachedList;
    final LoadMoreTask task;

    LoadMoreCallback(LoadMoreTask loadmoretask, List list) {
        task = loadmoretask;
        cachedList = list;
    }

    // On failure the locally cached messages are shown instead.
    public final void onFail(Object obj) {
        LogCatUtil.debug("PP_LifeHomePresenter", "\u8bf7\u6c42\u66f4\u591a\u6d88\u606f\u5931\u8d25\uff0c\u5373\u5c06\u4f7f\u7528\u7f13\u5b58\u663e\u793a");
        task.presenter.showCards(LifeHomePresenter.orderMsgList(cachedList), false);
    }

    public final void onSuccess(Object obj) {
        DynamicMsgResult dynamicmsgresult = (DynamicMsgResult)obj;
        // Merging is handed to the pooled executor instead of running on the thread that delivers
        // the reply.
        task.presenter.getExecutor().execute(new LoadMoreResultTask(this, dynamicmsgresult));
    }
}

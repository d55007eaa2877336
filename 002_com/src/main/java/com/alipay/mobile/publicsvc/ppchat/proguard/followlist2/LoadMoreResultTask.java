/*
 * Runs on the presenter's executor after a successful load-more. It merges the server's payloads
 * and actions with the cached list, orders the merged list and shows it, passing false to
 * showCards just as the failure path does.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.publiccore.client.pb.DynamicMsgResult;

import java.util.List;

final class LoadMoreResultTask implements Runnable {
    final DynamicMsgResult result;
    final LoadMoreCallback callback;

    LoadMoreResultTask(LoadMoreCallback loadmorecallback, DynamicMsgResult dynamicmsgresult) {
        callback = loadmorecallback;
        result = dynamicmsgresult;
    }

    public final void run() {
        LifeHomePresenter lifehomepresenter = callback.task.presenter;
        // The returned list must be non-null, because its size is logged on the next line.
        List list = lifehomepresenter.handleMsgResult(result.messagePayloadList, result.messageActionList, null, callback.cachedList);
        LogCatUtil.debug("PP_LifeHomePresenter", (new StringBuilder("\u8bf7\u6c42\u66f4\u591a\u6d88\u606f\u6210\u529f size=")).append(list.size()).toString());
        lifehomepresenter.showCards(LifeHomePresenter.orderMsgList(list), false);
    }
}

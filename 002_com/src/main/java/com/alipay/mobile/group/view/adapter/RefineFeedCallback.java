/*
 * Handles the reply to refining a feed. On failure it shows the server memo. On success it shows
 * the memo, records the returned feed in the activity's recommendFeeds and removes it from
 * feedMap, so the router offers clearing on the next menu tap.
 */
package com.alipay.mobile.group.view.adapter;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;

final class RefineFeedCallback extends RpcCallback2 {
    final CardMenuRouter2 router;

    RefineFeedCallback(CardMenuRouter2 router) {
        this.router = router;
    }

    @Override
    public final void onFail(Object result) {
        RefineFeedResp refineFeedResp = (RefineFeedResp) result;
        super.onFail(refineFeedResp);
        if (refineFeedResp != null && !TextUtils.isEmpty(refineFeedResp.memo)) {
            // Status "400" shows a one-button alert, and any other failure with a memo is toasted.
            // No message appears for a null reply or an empty memo.
            if ("400".equals(refineFeedResp.resultStatus)) {
                this.router.adapter.activity.alert("", refineFeedResp.memo, "好的", null, null, null);
            } else {
                this.router.adapter.activity.toast(refineFeedResp.memo, 0);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        RefineFeedResp refineFeedResp = (RefineFeedResp) result;
        if (refineFeedResp == null) {
            return;
        }
        // A throwing toast ends the method, which skips the list and map updates.
        try {
            if (!TextUtils.isEmpty(refineFeedResp.memo)) {
                this.router.adapter.activity.toast(refineFeedResp.memo, 0);
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeMsgAdapter", e);
            return;
        }
        try {
            if (refineFeedResp.mockFeed == null) {
                return;
            }
            // The row is refreshed from mockFeed before the maps change. recommendFeeds is keyed
            // by feedId, and that key set is what the router checks against a card's bizNo.
            this.router.adapter.updateFeed(refineFeedResp.mockFeed);
            String feedId = refineFeedResp.mockFeed.feedId;
            this.router.adapter.activity.recommendFeeds.put(feedId, refineFeedResp.mockFeed);
            this.router.adapter.activity.feedMap.remove(feedId);
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeMsgAdapter", e);
        }
    }
}

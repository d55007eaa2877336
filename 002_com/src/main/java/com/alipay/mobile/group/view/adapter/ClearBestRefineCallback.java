/*
 * Handles the reply to a clear request. On failure it shows the server memo; on success it shows
 * the memo and moves the returned feed out of the activity's recommendFeeds and into feedMap, the
 * reverse of RefineFeedCallback.
 */
package com.alipay.mobile.group.view.adapter;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;

final class ClearBestRefineCallback extends RpcCallback2 {
    final ClearBestConfirmListener parent;

    ClearBestRefineCallback(ClearBestConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onFail(Object result) {
        RefineFeedResp refineFeedResp = (RefineFeedResp) result;
        super.onFail(refineFeedResp);
        if (refineFeedResp != null && !TextUtils.isEmpty(refineFeedResp.memo)) {
            // A resultStatus of "400" gets a blocking alert with a single fixed button, and any
            // other failure with a memo only toasts it. A null reply or an empty memo shows
            // nothing beyond what the base onFail does.
            if ("400".equals(refineFeedResp.resultStatus)) {
                this.parent.router.adapter.activity.alert("", refineFeedResp.memo, "好的", null, null, null);
            } else {
                this.parent.router.adapter.activity.toast(refineFeedResp.memo, 0);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        RefineFeedResp refineFeedResp = (RefineFeedResp) result;
        if (refineFeedResp == null) {
            return;
        }
        // If showing the toast throws, the method returns early and the list row and both maps are
        // left unchanged.
        try {
            if (!TextUtils.isEmpty(refineFeedResp.memo)) {
                this.parent.router.adapter.activity.toast(refineFeedResp.memo, 0);
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeMsgAdapter", e);
            return;
        }
        try {
            if (refineFeedResp.mockFeed == null) {
                return;
            }
            // Without a mockFeed, the reply only shows its memo. Otherwise the row is redrawn from
            // mockFeed, and its feedId is dropped from recommendFeeds so that the router's refine
            // check no longer finds that id.
            this.parent.router.adapter.updateFeed(refineFeedResp.mockFeed);
            String feedId = refineFeedResp.mockFeed.feedId;
            this.parent.router.adapter.activity.recommendFeeds.remove(feedId);
            this.parent.router.adapter.activity.feedMap.put(feedId, refineFeedResp.mockFeed);
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeMsgAdapter", e);
        }
    }
}

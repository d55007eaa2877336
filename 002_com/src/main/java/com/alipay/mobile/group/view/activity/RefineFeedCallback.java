/*
 * Handles the reply to the refine-feed RPC started by FeedConfirmClickListener and updates the
 * feed detail page through listener.host.activity. On success it shows any memo as a toast. If the
 * reply carries a mockFeed, it swaps that feed into feedDetail, redraws through
 * onFeedDetailLoaded, and clears sourceTag and sourceSubTag. On failure it shows the memo as an
 * alert when resultStatus equals 400 and as a toast otherwise.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;

final class RefineFeedCallback extends RpcCallback2 {
    final FeedConfirmClickListener listener;

    RefineFeedCallback(FeedConfirmClickListener feedConfirmClickListener) {
        this.listener = feedConfirmClickListener;
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.group.util.RpcCallback2#onSuccess(java.lang.Object)
     */
    @Override
    public final void onSuccess(Object obj) {
        RefineFeedResp resp = (RefineFeedResp) obj;
        try {
            if (resp != null && !TextUtils.isEmpty(resp.memo)) {
                listener.host.activity.toast(resp.memo, Toast.LENGTH_SHORT);
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
            // If the toast throws, the method returns after logging, so the page is not refreshed
            // either.
            return;
        }
        try {
            if (resp == null) {
                return;
            }

            if (resp.mockFeed == null) {
                return;
            }

            // 刷新页面
            listener.host.activity.feedDetail.feed = resp.mockFeed;
            // feedDetail is changed in place, so its cached serialized size is invalidated before
            // the object is passed on to be redrawn.
            GroupUtil.invalidCachedSerializedSize(listener.host.activity.feedDetail);
            listener.host.activity.onFeedDetailLoaded(listener.host.activity.feedDetail);

            listener.host.activity.sourceTag = "";
            listener.host.activity.sourceSubTag = "";
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.group.util.RpcCallback2#onFail(java.lang.Object)
     */
    @Override
    public final void onFail(Object obj) {
        RefineFeedResp resp = (RefineFeedResp) obj;
        super.onFail(resp);
        if (resp != null && !TextUtils.isEmpty(resp.memo)) {
            if ("400".equals(resp.resultStatus)) {
                // The alert has an empty title, the memo as its message and one button with the
                // escaped label; the remaining arguments are null.
                listener.host.activity.alert("", resp.memo, "\u597d\u7684", null, null, null);
            } else {
                listener.host.activity.toast(resp.memo, Toast.LENGTH_SHORT);
            }
        }
    }
}

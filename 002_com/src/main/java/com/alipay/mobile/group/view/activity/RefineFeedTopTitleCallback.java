/*
 * Handles the refine-feed RPC reply for FeedMenuClickListener in the same way as
 * RefineFeedCallback, except that after redrawing it takes sourceTag and sourceSubTag from the new
 * feed's tempData. On success it toasts any memo. When a mockFeed is present, it replaces
 * feedDetail.feed, invalidates the cached size and calls onFeedDetailLoaded.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.RefineFeedResp;

final class RefineFeedTopTitleCallback extends RpcCallback2 {
    final FeedMenuClickListener host;

    RefineFeedTopTitleCallback(FeedMenuClickListener feedMenuClickListener) {
        this.host = feedMenuClickListener;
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
                host.activity.toast(resp.memo, Toast.LENGTH_SHORT);
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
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
            host.activity.feedDetail.feed = resp.mockFeed;
            GroupUtil.invalidCachedSerializedSize(host.activity.feedDetail);
            host.activity.onFeedDetailLoaded(host.activity.feedDetail);

            if (resp.mockFeed != null) {
                // tempData is parsed as a JSON object; topTitle becomes sourceTag and altTopTitle
                // becomes sourceSubTag, so {topTitle: A} gives sourceTag A and sourceSubTag null.
                // A null parse result sets both to null. Malformed JSON or a non-String value
                // throws and is logged by the catch below, after the page has already been
                // redrawn.
                JSONObject jsonObj = JSON.parseObject(resp.mockFeed.tempData);
                host.activity.sourceTag = (jsonObj == null ? null : (String)jsonObj.get("topTitle"));
                host.activity.sourceSubTag = (jsonObj == null ? null : (String)jsonObj.get("altTopTitle"));
            }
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
        // Failure handling matches RefineFeedCallback: an alert for resultStatus 400, a toast
        // otherwise, and nothing when the memo is null or empty.
        super.onFail(resp);
        if (resp != null && !TextUtils.isEmpty(resp.memo)) {
            if ("400".equals(resp.resultStatus)) {
                host.activity.alert("", resp.memo, "\u597d\u7684", null, null, null);
            } else {
                host.activity.toast(resp.memo, Toast.LENGTH_SHORT);
            }
        }
    }
}

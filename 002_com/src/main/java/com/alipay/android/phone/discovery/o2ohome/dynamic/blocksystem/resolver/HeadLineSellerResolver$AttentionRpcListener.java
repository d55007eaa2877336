/*
 * Handles the result of a follow or unfollow RPC for one headline card. On failure it toasts the
 * server message, or a fixed fallback text when that message is empty. On success it flips the
 * card's hasCollect flag in the shared JSON and toasts the outcome. It then either redraws the
 * follow button directly or, if the button now shows another card, marks the JSON for refresh and
 * posts a route message.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

class HeadLineSellerResolver$AttentionRpcListener implements RpcExecutor.OnRpcRunnerListener {
    final HeadLineSellerResolver resolver;

    final JSONObject object;

    /**
     * The follow state before the request was sent; the state stored on success is its negation.
     */
    final boolean hasCollect;

    final HeadLineSellerResolver$Holder holder;

    HeadLineSellerResolver$AttentionRpcListener(HeadLineSellerResolver resolver, JSONObject object, boolean hasCollect, HeadLineSellerResolver$Holder holder) {
        this.resolver = resolver;
        this.object = object;
        this.hasCollect = hasCollect;
        this.holder = holder;
    }

    public void onFailed(RpcExecutor executor, String errorCode, String errorMessage, boolean flag) {
        if (TextUtils.isEmpty(errorMessage)) {
            this.resolver.mDialogHelper.toast("操作失败", 0);
        } else {
            this.resolver.mDialogHelper.toast(errorMessage, 0);
        }
    }

    public void onGwException(RpcExecutor executor, int code, String message) {
        O2OLog.getInstance().debug("HeadLineSellerResolver", "onGwException");
    }

    public void onSuccess(RpcExecutor executor, Object result, boolean flag) {
        this.object.put("hasCollect", Boolean.valueOf(!this.hasCollect));
        this.resolver.mDialogHelper.toast(this.hasCollect ? "已取消关注" : "关注成功", 0);
        // setFollow puts the bound card's JSON into the button's tag. A reference match therefore
        // means the recycled row still shows this card and can be redrawn in place.
        if (this.holder.followBtn.getTag() == this.object) {
            this.holder.updateFollowStatus(!this.hasCollect);
        } else {
            this.object.put("__force_refresh__", Boolean.valueOf(true));
            RouteManager.getInstance().post(new RouteMsgFollow());
        }
    }
}

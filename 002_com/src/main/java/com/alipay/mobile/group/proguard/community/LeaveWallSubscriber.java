/*
 * Only logs the outcome of a leave-wall RPC under the "GroupWallModel" tag, after the base
 * RpcSubscriber handling: errors for exceptions and failures, and a debug line for success. It
 * takes no callback and no ActivityResponsable, so nothing outside the log learns the result. The
 * model reference is kept but unused.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobilecommunity.common.service.rpc.resp.LeaveWallResp;

/**
 * 离开墙务rpc回调
 */
public final class LeaveWallSubscriber extends RpcSubscriber {
    final GroupWallModel model;

    public LeaveWallSubscriber(GroupWallModel groupWallModel) {
        super();
        this.model = groupWallModel;
    }

    @Override
    protected final void onException(Exception ex, RpcTask task) {
        super.onException(ex, task);
        LogCatUtil.error("GroupWallModel", "leave rpc onException = " + ex);
    }

    @Override
    protected final void onFail(Object result) {
        LeaveWallResp bean = (LeaveWallResp) result;
        super.onFail(bean);
        LogCatUtil.error("GroupWallModel", "leave rpc failed");
    }

    @Override
    protected final void onSuccess(Object result) {
        LeaveWallResp bean = (LeaveWallResp) result;
        super.onSuccess(bean);
        LogCatUtil.debug("GroupWallModel", "leave rpc success");
    }
}

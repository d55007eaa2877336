/*
 * Reports a wall-action RPC to the static WallPresenter.wallView. Start, exception and failure
 * each call onWallActionDone, passing the response on failure and null otherwise, while success is
 * only logged. Each handler's own work sits in a try block, so errors thrown by the view are
 * logged instead of propagated.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ActionOnWallResp;

public final class WallActionCallback extends RpcCallback2 {

    final WallPresenter presenter;

    public WallActionCallback(WallPresenter wallPresenter) {
        this.presenter = wallPresenter;
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            LogCatUtil.debug("GroupWallPresenter", "ActionOnWallResp onCancel");
            // The view is static, so this null check covers a presenter that has already been
            // detached.
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallActionDone(null);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }

    @Override
	public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        try {
            LogCatUtil.debug("GroupWallPresenter", "ActionOnWallResp onException");
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallActionDone(null);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }

    @Override
	public final void onFail(Object obj) {
        ActionOnWallResp actionOnWallResp = (ActionOnWallResp) obj;
        super.onFail(actionOnWallResp);
        try {
            LogCatUtil.debug("GroupWallPresenter", "ActionOnWallResp failed= " + actionOnWallResp);
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallActionDone(actionOnWallResp);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }

    @Override
	public final void onSuccess(Object obj) {
        ActionOnWallResp actionOnWallResp = (ActionOnWallResp) obj;
        try {
            LogCatUtil.debug("GroupWallPresenter", "ActionOnWallResp = " + actionOnWallResp);
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }
}

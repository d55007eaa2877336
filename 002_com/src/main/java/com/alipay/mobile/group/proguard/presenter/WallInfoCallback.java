/*
 * Reports a wall-info query to the static WallPresenter.wallView. Success passes the response to
 * onWallInfoLoaded, while start, exception and failure call onWallInfoFailed, with the response on
 * failure and null otherwise. Each handler's work sits in a try block, so a Throwable is logged
 * rather than thrown.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryWallInfoResp;

public final class WallInfoCallback extends RpcCallback2 {
    final WallPresenter presenter;
    public WallInfoCallback(WallPresenter wallPresenter) {
        this.presenter = wallPresenter;
    }

    @Override
    public final void onStart() {
        // This runs when the request begins, so onWallInfoFailed(null) reaches the view before the
        // outcome, and a later success still calls onWallInfoLoaded.
        super.onStart();
        try {
            LogCatUtil.debug("GroupWallPresenter", "QueryWallInfoResp onCancel");
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallInfoFailed(null);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }

    @Override
	public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        try {
            LogCatUtil.debug("GroupWallPresenter", "QueryWallInfoResp onException");
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallInfoFailed(null);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }

    @Override
	public final void onFail(Object obj) {
        QueryWallInfoResp queryWallInfoResp = (QueryWallInfoResp) obj;
        super.onFail(queryWallInfoResp);
        try {
            LogCatUtil.debug("GroupWallPresenter", "QueryWallInfoResp failed= " + queryWallInfoResp);
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallInfoFailed(queryWallInfoResp);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }

    @Override
	public final void onSuccess(Object obj) {
        QueryWallInfoResp queryWallInfoResp = (QueryWallInfoResp) obj;
        try {
            LogCatUtil.debug("GroupWallPresenter", "QueryWallInfoResp = " + queryWallInfoResp);
            // The check is on the static field, not on presenter.view; detachView clears both.
            if (WallPresenter.wallView != null) {
                WallPresenter.wallView.onWallInfoLoaded(queryWallInfoResp);
            }
        } catch (Throwable th) {
            LogCatUtil.error("GroupWallPresenter", th);
        }
    }
}

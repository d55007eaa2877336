/*
 * Handles the discussion red-point RPC for BottomPresenterImpl. A result is kept in discussResult
 * and its unread count is shown on the view, while an exception or failure hides the red point and
 * is logged.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.community.result.forum.ForumRedPointResultV5;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class RedPointCallback implements ResponseCallBack {
    final BottomPresenterImpl presenter;

    RedPointCallback(BottomPresenterImpl bottomPresenterImpl) {
        this.presenter = bottomPresenterImpl;
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        // The red point is hidden before logging, so an earlier count is not left showing after a
        // failed request.
        this.presenter.view.updateDiscussRedPointStatus(false);
        Logger.logError("BottomPresenterImpl", "[stock]", exception.toString());
    }

    @Override
    public final void onSuccess(Object result) {
        ForumRedPointResultV5 redPointResult = (ForumRedPointResultV5) result;
        // A null result changes nothing, leaving the earlier count and stored result in place.
        if (redPointResult != null) {
            this.presenter.discussResult = redPointResult;
            this.presenter.view.setDiscussRedPointNum(redPointResult.unreadCount);
            Logger.logDebug("BottomPresenterImpl", "[stock]", "UNREADCOUNT: " + redPointResult.unreadCount + ", stockName: " + this.presenter.detailData.stockName);
        }
    }

    @Override
    public final void onFail(Object obj) {
        // The failure object is cast only so its text can be logged.
        ForumRedPointResultV5 redPointResult = (ForumRedPointResultV5) obj;
        this.presenter.view.updateDiscussRedPointStatus(false);
        Logger.logError("BottomPresenterImpl", "[stock]", redPointResult.toString());
    }
}

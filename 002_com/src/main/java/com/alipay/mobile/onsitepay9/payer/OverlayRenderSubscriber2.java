/*
 * Handles the response of the overlay render request for the pay-success screen. Exceptions and
 * failures are only logged, the latter with the response's result code and description. On
 * success, unless the activity is already destroyed, each render item is passed to
 * PaySuccessActivity.renderH5View with the full-screen ad container as host and a new
 * VipPopPlugin.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class OverlayRenderSubscriber2 extends RpcSubscriber {
    final PaySuccessActivity activity;

    OverlayRenderSubscriber2(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    @Override
    protected final void onException(Exception exc, RpcTask rpcTask) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.valueOf(exc));
    }

    @Override
    protected final void onFail(Object obj) {
        RenderRes renderRes = (RenderRes) obj;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "failed to get overlay render data, code=" + renderRes.resultCode + ", msg=" + renderRes.resultDes);
    }

    @Override
    protected final void onSuccess(Object obj) {
        RenderRes renderRes = (RenderRes) obj;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "overlay render data request success");
        // The destroyed check stops pages from being built into the views of a finished activity.
        if (this.activity.destroyed) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "onSuccess: activity already destroyed.");
            return;
        }
        for (RenderData renderData : renderRes.renderDataList) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "get render action " + renderData.renderAction + ", data " + renderData.data);
            // Each item gets its own plugin instance, but all items render into the same
            // container.
            PaySuccessActivity.renderH5View(this.activity, this.activity.fullScreenAdContainer, new VipPopPlugin(this.activity, (byte) 0), renderData);
        }
    }
}

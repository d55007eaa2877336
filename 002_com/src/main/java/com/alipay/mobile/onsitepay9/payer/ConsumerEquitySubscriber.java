/*
 * Handles the response of the consumer equity render RPC. Exceptions and failures are only logged
 * at debug level. On success it records the response stage timing and stops if the activity is
 * destroyed. Otherwise it renders each RenderData entry as an H5 view into the activity's consumer
 * equity container.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class ConsumerEquitySubscriber extends RpcSubscriber {
    final LorrezoPaySuccessActivity activity;

    ConsumerEquitySubscriber(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, String.valueOf(e));
    }

    @Override
    protected final void onFail(Object msg) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "failed to get consumer equity data: result=" + ((RenderRes) msg));
    }

    @Override
    protected final void onSuccess(Object result) {
        RenderRes res = (RenderRes) result;
        // Timing is logged before the destroyed check, so the stage is recorded even when nothing
        // is rendered.
        this.activity.logStageDuration("PayResult_RightsArea", this.activity.pageInfo.tradeNum, "rpc_response");
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "consumer equity render data request success");
        // Keeps the handler from touching views once the activity is gone, since the asynchronous
        // response can arrive after the page closes.
        if (this.activity.destroyed) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "onSuccess: activity already destroyed.");
            return;
        }
        for (RenderData renderData : res.renderDataList) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "get render action " + renderData.renderAction + ", data " + renderData.data);
            // A fresh EquityAreaShowPlugin is made per entry, so a list of two entries produces
            // two plugins and two renderH5View calls into the same container.
            this.activity.renderH5View(this.activity.consumerEquityContainer, new EquityAreaShowPlugin(this.activity, (byte) 0), renderData, false);
        }
    }
}

/*
 * Handles the answer to the render RPC. Exceptions and failed results are only logged, failures
 * with their result code and description. A successful result is ignored if the activity is
 * already destroyed. Otherwise each RenderData item is rendered as an H5 view into the full-screen
 * ad container, with a new PayVipPopPlugin.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;

final class RenderDataRpcSubscriber extends RpcSubscriber<RenderRes> {
	RenderDataRpcSubscriber(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected final void onException(Exception exception, RpcTask rpcTask) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.valueOf(exception));
    }

    protected final void onFail(RenderRes obj) {
        RenderRes renderRes = obj;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("failed to get overlay render data, code=")).append(renderRes.resultCode).append(", msg=").append(renderRes.resultDes).toString());
    }

    protected final void onSuccess(RenderRes obj) {
        RenderRes renderRes = obj;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "overlay render data request success");
        // The destroyed check stops pages from being built for an activity that went away while
        // the call was in flight. In that case no item is rendered.
        if (activity.destroyed)
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "onSuccess: activity already destroyed.");
        else
        for (Iterator iterator = renderRes.renderDataList.iterator(); iterator.hasNext();) {
            RenderData renderData = (RenderData)iterator.next();
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("get render action ")).append(renderData.renderAction).append(", data ").append(renderData.data).toString());
            // Each item gets its own PayVipPopPlugin, all bound to the same activity and all
            // rendering into the same fullScreenAdContainer.
            PaySuccessActivity.renderH5View(activity, activity.fullScreenAdContainer, new PayVipPopPlugin(activity, (byte)0), renderData);
        }

    }

    private final PaySuccessActivity activity;
}

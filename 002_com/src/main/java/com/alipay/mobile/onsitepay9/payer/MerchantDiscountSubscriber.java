/*
 * Receives the result of the merchant discount render request and turns each returned render entry
 * into either a discount image or an embedded H5 view in the merchant discount container.
 * Exceptions and failure responses are only logged, leaving the page unchanged. The success path
 * does nothing once the activity reports it has been destroyed.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class MerchantDiscountSubscriber extends RpcSubscriber {
    final PaySuccessActivity activity;

    MerchantDiscountSubscriber(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    protected final void onException(Exception exception, RpcTask rpcTask) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.valueOf(exception));
    }

    protected final void onFail(Object result) {
        RenderRes renderRes = (RenderRes) result;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "failed to get merchant discount data: code=" + renderRes.resultCode + ", msg=" + renderRes.resultDes);
    }

    protected final void onSuccess(Object result) {
        RenderRes renderRes = (RenderRes) result;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "merchant discount render data request success");
        // This check runs before any view work, so a response that arrives after the screen is
        // gone does not touch its views.
        if (this.activity.destroyed) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "onSuccess: activity already destroyed.");
            return;
        }
        for (RenderData renderData : renderRes.renderDataList) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "get render action " + renderData.renderAction + ", data " + renderData.data);
            JSONObject renderJson = JSON.parseObject(renderData.data);
            // showType is compared ignoring case, so "IMG" also takes the image path. Any other
            // value, or a missing one, falls through to the H5 view.
            if ("img".equalsIgnoreCase(renderJson.getString("showType"))) PaySuccessActivity.loadMerchantDiscountImage(this.activity, renderJson.getString("imgUrl"), renderJson.getString("scheme"));
            else PaySuccessActivity.renderH5View(this.activity, this.activity.merchantDiscountContainer, new DiscountNoticePlugin(this.activity, (byte) 0), renderData);
        }
    }
}

/*
 * Handles the merchant discount render response. Failures and exceptions are only logged. On
 * success, each RenderData entry is parsed as JSON and shown in the activity's merchant discount
 * area. Entries whose showType is "img" are loaded as an image with their scheme through
 * loadMerchantDiscountImage. All other entries are rendered as H5 views in
 * merchantDiscountContainer, each with a new MerchantDiscountPlugin.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;

final class RenderRpcSubscriber extends RpcSubscriber<RenderRes> {
    final PaySuccessActivity activity;
    
    RenderRpcSubscriber(PaySuccessActivity activity) {
        super();
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.valueOf(exception));
    }
    
    @Override
    protected final void onFail(RenderRes renderRes) {
        final RenderRes res = renderRes;
        // Only logged: nothing is retried and the merchant discount area is left untouched.
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "failed to get merchant discount data: code=" + res.resultCode + ", msg=" + res.resultDes);
    }
    
    @Override
    protected final void onSuccess(RenderRes renderRes) {
        final RenderRes res = renderRes;
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "merchant discount render data request success");
        // The reply can arrive after the activity is gone, so the destroyed flag is checked first
        // and no views are touched in that case.
        if (activity.destroyed) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "onSuccess: activity already destroyed.");
        } else {
            // Every entry is handled in order, and each one triggers its own image load or H5
            // render.
            final Iterator<RenderData> iterator = res.renderDataList.iterator();
            while (iterator.hasNext()) {
                RenderData renderData = iterator.next();
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "get render action " + renderData.renderAction + ", data " + renderData.data);
                JSONObject jsonObject = JSON.parseObject(renderData.data);
                // The match ignores case, so "IMG" and "img" both take the image path. A missing
                // showType gives null, which equalsIgnoreCase treats as no match, so that entry
                // goes to the H5 path.
                if ("img".equalsIgnoreCase(jsonObject.getString("showType"))) {
                    PaySuccessActivity.loadMerchantDiscountImage(activity, jsonObject.getString("imgUrl"), jsonObject.getString("scheme"));
                } else {
                    PaySuccessActivity.renderH5View(activity, activity.merchantDiscountContainer, new MerchantDiscountPlugin(activity, (byte)0), renderData);
                }
            }
        }
    }
}

/*
 * RPC executor that queries channel info for one signId through MobileChannelManager and routes
 * the answer to the activity's UI thread. Success posts ShowRecommendChannelTask. Failure logs a
 * warning and posts UpdateButtonTextTask. A null result is dropped.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.common.MobileChannelManager;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryChannelInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryChannelInfoResult;

final class QueryChannelInfoRpc extends RpcExcutor<QueryChannelInfoResult> {
    final FundTransferInActivity activity;
    final String signId;

    QueryChannelInfoRpc(FundTransferInActivity activity, Activity hostActivity, View view, String signId) {
        super(hostActivity, view);
        this.activity = activity;
        // signId is the only request input; it is copied into a new request on every excute.
        this.signId = signId;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final QueryChannelInfoResult excute(Object... params) {
        QueryChannelInfoReq request = new QueryChannelInfoReq();
        request.signId = this.signId;
        // RpcService is fetched from the activity at call time and asked for a
        // MobileChannelManager proxy.
        return ((RpcService) this.activity.findServiceByInterface(RpcService.class.getName())).getRpcProxy(MobileChannelManager.class).queryChannelInfo(request);
    }

    public final void onRpcFinish(QueryChannelInfoResult result, Object... params) {
        QueryChannelInfoResult channelResult = result;
        // On null, no task is posted and the label keeps its current text.
        if (channelResult != null) {
            if (channelResult.success) {
                this.activity.runOnUiThread(new ShowRecommendChannelTask(this.activity, channelResult));
            } else {
                // On the failure path the warning comes before the button update, which may switch
                // the label text or show a toast with resultView.
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", "queryChannelInfo error");
                this.activity.runOnUiThread(new UpdateButtonTextTask(this.activity, channelResult));
            }
        }
    }
}

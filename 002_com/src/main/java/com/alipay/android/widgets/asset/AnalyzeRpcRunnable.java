package com.alipay.android.widgets.asset;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilewealth.biz.service.gw.api.home.WealthAnalysisManager;
import com.alipay.mobilewealth.biz.service.gw.request.home.WealthAnalysisReq;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

/**
 * Runs on the RPC thread. The request has no fields, so the action passed to start is only logged.
 */
final class AnalyzeRpcRunnable implements RpcRunnable<WealthAnalysisResult> {
    @Override
    public final WealthAnalysisResult execute(Object... args) {
        LogCatLog.d("AnalyzeLoader", "queryWealthAnalysis, action:" + (args != null && args.length > 0 ? args[0] : null));
        WealthAnalysisManager manager = (WealthAnalysisManager) MicroServiceUtil.getRpcProxy(WealthAnalysisManager.class);
        return manager.queryWealthAnalysis(new WealthAnalysisReq());
    }
}

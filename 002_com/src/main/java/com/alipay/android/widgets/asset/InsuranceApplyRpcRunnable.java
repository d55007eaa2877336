package com.alipay.android.widgets.asset;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.home.WealthAnalysisManager;
import com.alipay.mobilewealth.biz.service.gw.request.home.ApplyOpenASIReq;
import com.alipay.mobilewealth.biz.service.gw.result.home.ApplyOpenASIResult;

/**
 * Applies for the account security insurance; renewal stays false, a first signing.
 */
final class InsuranceApplyRpcRunnable implements RpcRunnable<ApplyOpenASIResult> {
    @Override
    public final ApplyOpenASIResult execute(Object... args) {
        WealthAnalysisManager manager = (WealthAnalysisManager) MicroServiceUtil.getRpcProxy(WealthAnalysisManager.class);
        return manager.applyOpenAccSecurInsure(new ApplyOpenASIReq());
    }
}

/*
 * Performs the actual RPC for the runner. It creates the WealthHomePBManager proxy on first use
 * and stores it on the processor for reuse. args[0] must be the request built by getRpcRequestInfo
 * and passed to the runner's start, and the result returned here is what the runner hands to the
 * subscriber it was built with.
 */
package com.alipay.android.widgets.asset.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.home.pb.WealthHomePBManager;
import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoDynamicReqPB;

final class WealthHomeQueryRunnable implements RpcRunnable{
    final AssetDynamicDataProcessor processor;

    WealthHomeQueryRunnable(AssetDynamicDataProcessor dataProcessor) {
        processor = dataProcessor;
    }

    @Override
    public final Object execute(Object[] args) {
        if (processor.wealthHomePBManager == null) {
            processor.wealthHomePBManager = (WealthHomePBManager) MicroServiceUtil.getRpcProxy(WealthHomePBManager.class);
        }
        WealthInfoDynamicReqPB mWealthInfoDynamicReqPB = (WealthInfoDynamicReqPB) args[0];
        return processor.wealthHomePBManager.queryWealthHomeInfoV996(mWealthInfoDynamicReqPB);
    }
}

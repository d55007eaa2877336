/*
 * RPC work item that builds a recommend-channel query with bizType MFUND and the activity's
 * collected extras. It looks up the RpcService through the activity and returns the result of the
 * MobileChannelManager proxy call to the RPC runner.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.common.MobileChannelManager;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryRecommendChannelInfoReq;

/**
 * runnable for querying recommend channel info
 * 
 */
final class QueryRecommendChannelRunnable implements RpcRunnable {

    final FundTransferInActivity activity;

    QueryRecommendChannelRunnable(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public Object execute(Object... paramArray) {
      QueryRecommendChannelInfoReq aParam = new QueryRecommendChannelInfoReq();
      aParam.bizType = "MFUND";
      // Extras are collected from the activity when execute runs, so they reflect its state at the
      // moment the request is built.
      aParam.extInfo = activity.collectExtras();
      
      RpcService rpcService = (RpcService) activity.findServiceByInterface(RpcService.class.getName());
      return rpcService.getRpcProxy(MobileChannelManager.class).queryRecommendChannelInfo(aParam);
    }
}

/*
 * Requests recommended channel info for the MFUND business type, attaching the activity's
 * collectExtras as extInfo. The request goes through a MobileChannelManager proxy taken from the
 * activity's RpcService. In this package, RecommendChannelSubscriber takes results of this type.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.common.MobileChannelManager;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryRecommendChannelInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class QueryRecommendChannelRpc implements RpcRunnable<QueryRecommendChannelInfoResult>
{
    final FundTransferInActivity activity;

    QueryRecommendChannelRpc( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final QueryRecommendChannelInfoResult execute( final Object[] args )
    {
        /* 创建请求报文 */
        final QueryRecommendChannelInfoReq req = new QueryRecommendChannelInfoReq();
        req.bizType = "MFUND";
        // collectExtras runs on every execute, so the request reflects the activity's state when
        // it is sent, not when this object was built.
        req.extInfo = activity.collectExtras();

        /* 0. 加载依赖的服务 */
        RpcService serv = ( RpcService ) activity.findServiceByInterface( RpcService.class.getName() );

        MobileChannelManager api = serv.getRpcProxy( MobileChannelManager.class );

        return api.queryRecommendChannelInfo( req );
    }
}

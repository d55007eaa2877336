/*
 * Routes a recommended-channel query result to FundTransferInActivity. A success goes to
 * onChannelInfoResult. A failure goes first to RpcSubscriber's own onFail handling and then to
 * onQueryLimitResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class RecommendChannelSubscriber extends RpcSubscriber<QueryRecommendChannelInfoResult>
{
    final FundTransferInActivity activity;

    RecommendChannelSubscriber( final FundTransferInActivity fundTransferInActivity,
                                final ActivityResponsable activityResponsable )
    {
        super( activityResponsable );
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onFail( final QueryRecommendChannelInfoResult acceptResult )
    {
        QueryRecommendChannelInfoResult result = acceptResult;

        // The base handling runs before onQueryLimitResult, and both receive the same result
        // object.
        super.onFail( result );

        activity.onQueryLimitResult( result );
    }

    @Override
    protected final void onSuccess( final QueryRecommendChannelInfoResult rpcResult )
    {
        final QueryRecommendChannelInfoResult result = rpcResult;

        /* 处理查询推荐渠道结果 */
        activity.onChannelInfoResult( result );
    }
}

/*
 * Queries the bank logo URL for one institution id. execute fills a BankLogoUrlQueryReq with
 * instId and looks up the RpcService from the activity. It then gets a BankLogoUrlManager proxy
 * and returns its queryBankLogoUrl result unchanged. In this package, BankLogoQuerySubscriber
 * takes results of this type and passes them to showBankLogo.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.bank.BankLogoUrlManager;
import com.alipay.mobilewealth.biz.service.gw.request.bank.BankLogoUrlQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;

final class BankLogoQueryRpc implements RpcRunnable<BankLogoUrlQueryResult>
{
    final FundTransferInActivity activity;
    /**
     * This is fixed at construction, so each instance always queries the same institution.
     * Querying another id needs a new instance.
     */
    final String                 instId;

    BankLogoQueryRpc( final FundTransferInActivity fundTransferInActivity,
                      final String str )
    {
        activity = fundTransferInActivity;
        instId = str;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final BankLogoUrlQueryResult execute( final Object[] args )
    {
        /* 组织请求报文 */
        final BankLogoUrlQueryReq bankLogoUrlQueryReq = new BankLogoUrlQueryReq();
        bankLogoUrlQueryReq.instId = instId;

        /* 获取 API服务单元 */
        RpcService serv = ( RpcService ) activity.findServiceByInterface( RpcService.class.getName() );
        BankLogoUrlManager api = serv.getRpcProxy( BankLogoUrlManager.class );

        /* 调用API远程请求查询银行LOGO */
        return api.queryBankLogoUrl(bankLogoUrlQueryReq);
    }
}

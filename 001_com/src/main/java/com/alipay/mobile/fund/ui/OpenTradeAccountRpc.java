/*
 * Opens a fund trade account through FundTradeManager.openTradeAccount, using the RpcService
 * looked up from the activity. It routes the result to the UI thread: a successful result runs
 * OpenAccountSuccessRunnable and an unsuccessful one runs LargeAmountErrorRunnable. A null result
 * does nothing.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.secuprod.biz.service.gw.fund.api.FundTradeManager;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

final class OpenTradeAccountRpc extends RpcExcutor<CommonResult>
{
    final FundTransferInActivity activity;

    OpenTradeAccountRpc( final FundTransferInActivity fundTransferInActivity,
                         final Activity hostActivity, final View view )
    {
        // hostActivity and view go to RpcExcutor. The activity is kept separately for the service
        // lookup and for the follow-up runnables.
        super( hostActivity, view );
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final CommonResult excute( final Object... args )
    {
        /* 0. 加载依赖的服务 */
        RpcService serv = ( RpcService ) activity.findServiceByInterface( RpcService.class.getName() );
        
        FundTradeManager api = serv.getRpcProxy( FundTradeManager.class );
        
        return api.openTradeAccount();
    }

    public final void onRpcFinish( final CommonResult resultObject,
        final Object... args )
    {
        final CommonResult commonResult = resultObject;
        // Both outcomes are posted with runOnUiThread, so the follow-up runs on the UI thread
        // whatever thread calls onRpcFinish.
        if  (commonResult != null ) {

        	if(commonResult.success){

        		activity.runOnUiThread( new OpenAccountSuccessRunnable( activity, commonResult ));
        	}
        	else{

        		activity.runOnUiThread( new LargeAmountErrorRunnable( activity, commonResult ));
            }
        }
        
        
    }
}

/*
 * Click handler that submits the typed SMS code: it hides the keyboard and starts the fragment's
 * verify RPC runner with the code.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.misc.ExtViewUtil;

final class SmsCodeSubmitClickListener implements View.OnClickListener
{
    final FundTransferOutSmsCheckFragment fragment;

    SmsCodeSubmitClickListener(FundTransferOutSmsCheckFragment fundtransferoutsmscheckfragment)
    {
        fragment = fundtransferoutsmscheckfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick(View view)
    {
        ExtViewUtil.closeSoftInputWindow(fragment.smsCheckView);
        RpcRunner rpcrunner = fragment.verifyRpcRunner;
        Object aobj[] = new Object[1];
        // The code is copied as a String at click time and passed as the single argument, so later
        // edits to the view do not change this request.
        aobj[0] = fragment.smsCheckView.getText().toString();
        rpcrunner.start(aobj);
    }
}

/*
 * Passes an auto-read SMS message to the SMS check fragment's callSuperOnAutoReadCheckCode when
 * run, provided the fragment and its activity are still live.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class MessageShowRunnable
    implements Runnable
{
    final String message;
    final FundTransferOutSmsCheckFragment_ fragment;

    MessageShowRunnable(FundTransferOutSmsCheckFragment_ fundtransferoutsmscheckfragment_, String s)
    {
        fragment = fundtransferoutsmscheckfragment_;
        message = s;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void run()
    {
        // A missing or finishing activity, or a detached fragment, drops the message.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
            FundTransferOutSmsCheckFragment_.callSuperOnAutoReadCheckCode(fragment, message);
    }
}

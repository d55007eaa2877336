/*
 * Closes FundTransferInActivity with finish whichever dialog button this listener is attached to.
 * onClick ignores both the dialog and the button index.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class CancelDialogClickListener implements DialogInterface.OnClickListener
{
    /** 外部类对象引用 */
    final FundTransferInActivity activity;

    /**
     * 构造器
     * @param fundTransferInActivity
     */
    CancelDialogClickListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        // finish ends the whole activity, not just the dialog.
        activity.finish();
    }
}

/*
 * Dialog button handler that closes the hosting activity; VerifyIdentityListener attaches it to
 * the alert shown for verification code 2006, so confirming that alert ends the whole screen.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class AlertDismissListener
    implements DialogInterface.OnClickListener
{
    final BaseFragmentActivity activity;
    final VerifyIdentityListener listener;

    AlertDismissListener(VerifyIdentityListener verifyidentitylistener, BaseFragmentActivity basefragmentactivity)
    {
        listener = verifyidentitylistener;
        activity = basefragmentactivity;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Which button and index fired is ignored; any click routed here finishes the activity.
        activity.finish();
    }
}

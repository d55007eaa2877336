/*
 * Dialog button handler that passes its stored content string and activity to
 * PhoneCashierUtil.handleAction, then dismisses the dialog.
 */
package com.alipay.mobile.phonecashier.service;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.phonecashier.service.util.PhoneCashierUtil;

final class RetryDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    final PhoneCashierServiceImpl service;
    final String content;
    final Activity activity;

    RetryDialogClickListener(PhoneCashierServiceImpl pcs, String s, Activity activity1)
    {
        service = pcs;
        content = s;
        activity = activity1;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The button index i is ignored, so every button given this listener runs the same action
        // before the dialog closes.
        PhoneCashierUtil.handleAction(content, activity);
        dialoginterface.dismiss();
    }
}

/*
 * Opens the receiver's profile from the pay form. After logging the click, it starts another micro
 * app from this one with a bundle that carries the receiver's user id and login id.
 */
package com.alipay.mobile.payee.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.payee.util.SpmHelper;

final class ProfileClickListener
    implements android.view.View.OnClickListener
{
    final PayeeQRPayFormActivity activity;

    ProfileClickListener(PayeeQRPayFormActivity payeeqrpayformactivity)
    {
        activity = payeeqrpayformactivity;
    }

    public final void onClick(View view)
    {
        SpmHelper.PayForm.clickPayFormEntry8032();
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "profile");
        bundle.putString("userId", activity.receiverUserId);
        bundle.putString("source", "by_collect");
        bundle.putString("loginId", activity.receiverLoginId);
        // The source value marks this launch as by_collect, and key_hide_transfer is passed
        // explicitly as false.
        bundle.putBoolean("key_hide_transfer", false);
        try
        {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(activity.mApp.getAppId(), "20000186", bundle);
            return;
        }
        catch(AppLoadException apploadexception)
        {
            // A launch failure is only logged, so the click then has no visible effect.
            PayeeQRPayFormActivity.logger.error(apploadexception);
        }
    }
}

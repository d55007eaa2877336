/*
 * Click handler on the QR screen that records the click with both the legacy and the current
 * tracking helpers and then opens the activity's recordUrl as a URL or scheme.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.JumpUtil;
import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper;

final class PayeeQRClickListener implements View.OnClickListener
{
    final PayeeQRActivity activity;

    PayeeQRClickListener(PayeeQRActivity paramPayeeQRActivity)
    {
        activity = paramPayeeQRActivity;
    }

    public final void onClick(View view)
    {
        LegacySpm.logRecords();
        SpmHelper.clickTransferPayEntry2208();
        JumpUtil.openUrlOrScheme(activity.recordUrl);
    }
}

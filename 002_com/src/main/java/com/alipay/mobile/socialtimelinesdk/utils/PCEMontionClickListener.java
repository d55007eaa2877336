/*
 * Click handler that only writes an info log entry under the tag "tm_TLEMontionUtil" when the view
 * it is attached to is clicked. It keeps a reference to the PCEMontionUtil passed at construction,
 * but onClick does not read it.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class PCEMontionClickListener implements View.OnClickListener
{
    final PCEMontionUtil util;

    PCEMontionClickListener(PCEMontionUtil pCEMontionUtil)
    {
        super();
        this.util = pCEMontionUtil;
    }

    public final void onClick(View v)
    {
        SocialLogger.info("tm_TLEMontionUtil", "你点到空白区域了");
    }
}

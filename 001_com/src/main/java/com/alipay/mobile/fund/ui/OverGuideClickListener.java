/*
 * On click, opens the overGuideUrl of the activity's fundNonBankInfo through
 * FundCommonUtil.openUrlOrScheme. It differs from GuideClickListener only in which field it reads.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class OverGuideClickListener implements View.OnClickListener
{
    final FundTransferInActivity activity;

    OverGuideClickListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick( final View v )
    {
        // The field is read at click time, so a fundNonBankInfo replaced after construction is the
        // one used.
        FundCommonUtil.openUrlOrScheme( activity.fundNonBankInfo.overGuideUrl );
    }
}

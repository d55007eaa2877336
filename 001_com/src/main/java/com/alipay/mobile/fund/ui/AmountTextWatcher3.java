/*
 * Passes the full current text of an amount field to FundTransferInActivity.updateAmountTip after
 * every edit. The before and after callbacks do nothing.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;

final class AmountTextWatcher3 implements TextWatcher
{
    final FundTransferInActivity activity;

    public final void onTextChanged( final CharSequence s,
                                     final int start, final int before, final int count )
    {
    	// s is the whole text, not just the changed range. So typing "5" after "12." makes
    	// updateAmountTip receive "12.5".
    	activity.updateAmountTip(s.toString());
    }
    
    public final void beforeTextChanged( final CharSequence s,
                                         final int start, final int count, final int after )
    {
        // empty
    }

    public final void afterTextChanged( final Editable s )
    {
        // empty
    }

    AmountTextWatcher3( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }
}

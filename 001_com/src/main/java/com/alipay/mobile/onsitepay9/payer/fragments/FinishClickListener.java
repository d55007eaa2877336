/*
 * Click handler that closes the screen.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FinishClickListener
    implements android.view.View.OnClickListener
{

    final BarcodePayFragment fragment;

    FinishClickListener(BarcodePayFragment barcodepayfragment)
    {
        fragment = barcodepayfragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view)
    {
        // onUiPause runs first, before finish is requested on the activity.
        fragment.onUiPause();
        fragment.activity.finish();
    }
}

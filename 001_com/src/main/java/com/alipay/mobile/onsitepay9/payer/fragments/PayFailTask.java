/*
 * Runnable posted by BarcodePayFragment_.onCashierPayFailed; it carries the three arguments to the
 * UI thread and passes them to the superclass handler.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class PayFailTask
    implements Runnable
{

    final String code;
    final boolean flag;
    final BarcodePayFragment_ fragment;
    final String message;

    PayFailTask(BarcodePayFragment_ barcodepayfragment_, String s, boolean flag1, String s1)
    {
        fragment = barcodepayfragment_;
        code = s;
        flag = flag1;
        message = s1;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        // The fragment may leave its activity between posting and running. If the activity is null
        // or finishing, or the fragment is detached, the failure is dropped without any handling.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
        {
            BarcodePayFragment_.accessOnCashierPayFailed(fragment, code, flag, message);
        }
    }
}

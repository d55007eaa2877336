/*
 * Posted by BarcodePayFragment_.hideNetworkError. On the UI thread it runs the superclass
 * hideNetworkError, skipping it when the activity is null or finishing or the fragment is
 * detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class StopWaveTask
    implements Runnable
{

    final BarcodePayFragment_ fragment;

    StopWaveTask(BarcodePayFragment_ barcodepayfragment_)
    {
        fragment = barcodepayfragment_;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached())
        {
            BarcodePayFragment_.accessHideNetworkError(fragment);
        }
    }
}

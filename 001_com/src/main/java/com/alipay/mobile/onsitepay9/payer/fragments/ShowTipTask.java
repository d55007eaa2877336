/*
 * Posted by BarcodePayFragment_.onShortcutFailed. On the UI thread it passes the message to the
 * superclass onShortcutFailed, unless the activity is gone or finishing or the fragment is
 * detached, in which case the message is dropped.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShowTipTask
    implements Runnable
{

    final String message;
    final BarcodePayFragment_ fragment;

    ShowTipTask(BarcodePayFragment_ barcodepayfragment_, String s)
    {
        fragment = barcodepayfragment_;
        message = s;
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
            BarcodePayFragment_.accessOnShortcutFailed(fragment, message);
        }
    }
}

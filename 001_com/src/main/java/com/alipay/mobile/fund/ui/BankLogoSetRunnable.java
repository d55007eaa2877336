/*
 * Sets a loaded bank logo bitmap as the left image of the activity's transferChannelView, which it
 * reaches through the listener that created it.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

final class BankLogoSetRunnable implements Runnable
{
    final BankLogoImageListener listener;
    final Bitmap            bitmap;

    BankLogoSetRunnable( final BankLogoImageListener banklogoimagelistener,
        final Bitmap bitmap )
    {
        listener = banklogoimagelistener;
        this.bitmap = bitmap;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        // When BankLogoImageListener posts this runnable, bitmap is non-null, because that
        // listener returns early for a null bitmap.
        listener.activity.transferChannelView.setLeftImage(bitmap);
    }
}

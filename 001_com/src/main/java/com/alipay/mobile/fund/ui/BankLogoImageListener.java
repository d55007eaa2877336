/*
 * Handles the result of loading a bank logo image. When a bitmap arrives, it posts a
 * BankLogoSetRunnable to the activity's UI thread, which sets the bitmap as the left image of
 * transferChannelView. A failure only logs a warning, and the cancel, pre-load and progress
 * callbacks do nothing.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;

/**
 * 银行LOGO查询图片加载监听器.
 */
final class BankLogoImageListener implements ImageLoaderListener
{
    /**
     * BankLogoSetRunnable reads this through the listener to reach transferChannelView.
     */
    final FundTransferInActivity activity;

    BankLogoImageListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCancelled( final String imageUrl )
    {
    }

    @Override
    public final void onFailed( final String imageUrl, final int errorCode,
                                final String reason )
    {
        LoggerFactory.getTraceLogger().warn( "fund-transfer-in", "loadBankImg fail" );
    }

    @Override
    public final void onPostLoad( final String imageUrl, final Bitmap bitmap )
    {
        if( null == bitmap )
        {
            /* 为空时维持银行图标不变 */
            return;
        }

        // The view change is posted through runOnUiThread, so it runs on the UI thread whatever
        // thread delivers onPostLoad.
        activity.runOnUiThread( new BankLogoSetRunnable(this, bitmap) );
    }

    @Override
    public final void onPreLoad( final String imageUrl )
    {
    }

    @Override
    public final void onProgressUpdate( final String imageUrl, final double progress )
    {
    }
}

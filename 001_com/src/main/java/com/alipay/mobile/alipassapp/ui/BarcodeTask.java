/*
 * Builds a Code 128 barcode bitmap from the content on whichever thread runs it, then posts the
 * view update to MemberFirstDetailActivity's shared mHandler. The posted step sets the bitmap on
 * the given image view and makes a click on it open ImageBiggerClick with the extra text. If the
 * activity's optCode is null once the bitmap is built, nothing is posted. Out-of-memory errors and
 * barcode writer failures are only logged, and the view is left unchanged.
 */
package com.alipay.mobile.alipassapp.ui;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.core.BarcodeHelper;
import com.alipay.mobile.alipassapp.ui.common.ImageBiggerClick;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;

final class BarcodeTask implements Runnable {
    final MemberFirstDetailActivity activity;
    final String content;
    final APImageView barcodeView;
    final String extra;

    BarcodeTask(MemberFirstDetailActivity aactivity, String acontent, APImageView abarcodeView, String aextra) {
        super();
        this.activity = aactivity;
        this.content = acontent;
        this.barcodeView = abarcodeView;
        this.extra = aextra;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        try {
            LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "create barcode bitmap");
            Bitmap bitmap = BarcodeHelper.createCode128Bitmap(this.content);
            if (this.activity.optCode == null) {
                LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "barcodeView is null");
                return;
            }

            LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "post message for barcode");
            // bitmap is effectively final, so the anonymous runnable can capture it.
            MemberFirstDetailActivity.mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "barcodeView.setImageBitmap");
                    barcodeView.setImageBitmap(bitmap);
                    barcodeView.setOnClickListener(new ImageBiggerClick(activity.mContext, extra));
                }
            });
        } catch (OutOfMemoryError e) {
            LoggerFactory.getTraceLogger().error(MemberFirstDetailActivity.TAG, e.getMessage());
        } catch (WriterException e) {
            LoggerFactory.getTraceLogger().error(MemberFirstDetailActivity.TAG, e.getMessage());
        }

    }
}

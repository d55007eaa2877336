/*
 * Builds a QR code bitmap from the content and extra text, then posts a step to
 * MemberFirstDetailActivity's shared mHandler. That step shows the image view, sets the bitmap and
 * makes a click open ImageBiggerClick with the activity's context. If optCode is null after
 * encoding, nothing is posted and the view stays as it was. Out-of-memory, unsupported-encoding
 * and barcode writer failures are logged with their stack traces under the tag StackTrace and then
 * dropped.
 */
package com.alipay.mobile.alipassapp.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.core.BarcodeHelper;
import com.alipay.mobile.alipassapp.ui.common.ImageBiggerClick;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;

import java.io.UnsupportedEncodingException;

final class QrCodeTask implements  Runnable {
    final MemberFirstDetailActivity activity;
    final String content;
    final String extra;
    final APImageView qrcodeView;

    QrCodeTask(MemberFirstDetailActivity aactivity, String acontent, String aextra, APImageView aqrcodeView) {
        super();
        this.activity = aactivity;
        this.content = acontent;
        this.extra = aextra;
        this.qrcodeView = aqrcodeView;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        try {
            LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "create qrcode bitmap");
            // Unlike the barcode task, the extra string goes into the encoder too, and this call
            // can throw UnsupportedEncodingException.
            Bitmap bitmap = BarcodeHelper.createQrCodeBitmap(this.content, this.extra);
            if (this.activity.optCode == null) {
                return;
            }

            LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "post message for qrcode");
            // View changes run on mHandler's thread. The view is made visible
            // before the bitmap and the enlarge listener are set.
            MemberFirstDetailActivity.mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "qrcodeView.setImageBitmap");
                    qrcodeView.setVisibility(View.VISIBLE);
                    qrcodeView.setImageBitmap(bitmap);
                    // The click listener gets only the context here, with no extra text.
                    qrcodeView.setOnClickListener(new ImageBiggerClick(activity.mContext));
                }
            });
        } catch (OutOfMemoryError e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        } catch (UnsupportedEncodingException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        } catch (WriterException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

    }
}

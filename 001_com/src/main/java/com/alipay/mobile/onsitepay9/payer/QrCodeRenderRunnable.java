/*
 * Draws content as a CODE_128 barcode into the FullView's animatedView through ZXingHelper. The
 * colour is -16777216, which is 0xFF000000, opaque black. The last argument is a device check from
 * PayChannelUtils.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class QrCodeRenderRunnable implements Runnable {
	QrCodeRenderRunnable(FullView fullview, String s) {
        view = fullview;
        content = s;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        ZXingHelper.genCodeToImageView(content, BarcodeFormat.CODE_128, 0, view.animatedView, false, null, -16777216, null, PayChannelUtils.isMeizuPro6Plus());
    }

    private final FullView view;
    final String content;
}

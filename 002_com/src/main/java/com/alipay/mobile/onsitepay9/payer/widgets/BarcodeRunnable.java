/*
 * Runnable that renders the stored code string as a black CODE_128 barcode into the FullView's
 * codeView through ZXingHelper.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.graphics.Color;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class BarcodeRunnable implements Runnable {
    final String code;
    final FullView view;

    BarcodeRunnable(FullView v, String c) {
        view = v;
        code = c;
    }

    @Override
    public final void run() {
        // The last argument passes a device check from OspHelper through to the renderer; the
        // other nulls and zero are fixed options.
        ZXingHelper.genCodeToImageView(code, BarcodeFormat.CODE_128, 0, view.codeView, false, null,
                Color.BLACK, null, OspHelper.isMeizuPro6Plus());
    }

}

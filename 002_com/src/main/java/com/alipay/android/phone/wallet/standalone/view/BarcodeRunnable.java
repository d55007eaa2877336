/*
 * Runnable that draws the stored code as a CODE_128 barcode into a FullView's animatedIcon through
 * ZXingHelper, so the drawing can be posted and run later, for example on the view's thread.
 */
package com.alipay.android.phone.wallet.standalone.view;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.standalone.util.DeviceUtils2;

public final class BarcodeRunnable implements Runnable {
    final FullView view;
    final String code;
    public BarcodeRunnable(FullView view, String code) {
        this.view = view;
        this.code = code;
    }
    @Override
    public final void run() {
        ZXingHelper.genCodeToImageView(this.code, BarcodeFormat.CODE_128, 0,
                this.view.animatedIcon, false, null, -16777216, null, DeviceUtils2.isMeizuPro6Plus());
    }
}

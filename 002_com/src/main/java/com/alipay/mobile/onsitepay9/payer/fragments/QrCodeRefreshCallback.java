/*
 * Redraws the QR code into the fragment's QR image view from payerId each time a refresh is
 * requested.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.graphics.Color;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class QrCodeRefreshCallback implements RefreshListener {
    final BarcodePayFragment fragment;
    
    QrCodeRefreshCallback(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefresh() {
        // Skips the redraw when payerId is null or empty or the fragment is no longer alive, which
        // leaves the current image in place. Otherwise it draws a black QR code with the
        // fragment's logo bitmap.
        if (StringUtils.isNotEmpty(fragment.payerId) && fragment.isFragmentAlive())
            ZXingHelper.genCodeToImageView(fragment.payerId, BarcodeFormat.QR_CODE, 0, fragment.qrCodeImageView, false, fragment.getLogoBitmap(), Color.BLACK, null, OspHelper.isMeizuPro6Plus());
    }
}

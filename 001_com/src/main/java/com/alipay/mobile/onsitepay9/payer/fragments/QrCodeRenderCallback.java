/*
 * Refresh listener that redraws the QR code into the fragment's QR image view each time a refresh
 * fires. It uses the current bizType and the fragment's center logo.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class QrCodeRenderCallback implements RefreshListener {
    final BarcodePayLiteFragment fragment;

    QrCodeRenderCallback(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRefresh() {
        // An empty bizType or an inactive fragment skips drawing, leaving the previous image in
        // place.
        if (StringUtils.isNotEmpty(this.fragment.bizType) && this.fragment.isFragmentActive()) {
            // The last argument comes from a device check in PayChannelUtils; the other arguments
            // are the same on every refresh.
            ZXingHelper.genCodeToImageView(this.fragment.bizType, BarcodeFormat.QR_CODE, 0, this.fragment.qrCodeImageView, false, this.fragment.getCenterLogo(), -16777216, null, PayChannelUtils.isMeizuPro6Plus());
        }
    }
}

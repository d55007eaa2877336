/*
 * Redraws the fragment's QR code image whenever the code source signals a refresh, with the
 * fragment's center logo drawn in the middle.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.graphics.Color;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class QrCodeImageCallback implements RefreshListener {
    final BarcodePayLiteFragment fragment;

    QrCodeImageCallback(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onRefresh() {
      // An empty bizType or an inactive fragment skips drawing, so the old image stays on screen.
      if(StringUtils.isNotEmpty(fragment.bizType) && fragment.isFragmentActive()){
          // Draws in black with no text option; the last argument is a device-specific flag from
          // OspHelper.
          ZXingHelper.genCodeToImageView(fragment.bizType, BarcodeFormat.QR_CODE, 0, fragment.qrCodeImageView, false,
                  fragment.getCenterLogo(), Color.BLACK, null, OspHelper.isMeizuPro6Plus());
      }
    }
}

/*
 * Redraws the fragment's one-dimensional barcode image whenever the code source signals a refresh,
 * as a CODE_128 image with no human-readable text under the bars.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.graphics.Color;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class BarcodeImageCallback implements RefreshListener {
    final BarcodePayLiteFragment fragment;

    BarcodeImageCallback(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onRefresh() {
      // An empty bizType or an inactive fragment skips drawing, so the old image stays on screen.
      if(StringUtils.isNotEmpty(fragment.bizType) && fragment.isFragmentActive()){
          // Draws in black, with no center logo; the last argument is a device-specific flag from
          // OspHelper.
          ZXingHelper.genCodeToImageView(fragment.bizType, BarcodeFormat.CODE_128, 0, fragment.barcodeImageView, false,
                  null, Color.BLACK, "DONT_DRAW_TEXT", OspHelper.isMeizuPro6Plus());
      }
    }
}

/*
 * Refresh listener that redraws the fragment's QR code image from sourceAppId, with the fragment's
 * logo bitmap, each time onRefresh is called.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class QrCodeGenerator implements RefreshListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  QrCodeGenerator(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onRefresh()
  {
    // Drawing is skipped when the id is empty or the fragment is no longer alive.
    if(StringUtils.isNotEmpty(this.fragment.sourceAppId) && (this.fragment.isFragmentAlive()))
      {
        // getLogoBitmap is called on every refresh; unlike the CODE_128 generator, the text flag
        // is null here.
        ZXingHelper.genCodeToImageView(this.fragment.sourceAppId, BarcodeFormat.QR_CODE, 0, this.fragment.qrCodeImageView, false, this.fragment.getLogoBitmap(), -16777216, null, PayChannelUtils.isMeizuPro6Plus());
      }
  }

}

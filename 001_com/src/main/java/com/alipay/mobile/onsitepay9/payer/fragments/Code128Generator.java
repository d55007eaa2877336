/*
 * Refresh listener that redraws the fragment's barcode image as a CODE_128 code built from the
 * fragment's sourceAppId, each time onRefresh is called.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class Code128Generator implements RefreshListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  Code128Generator(BarcodePayFragment fragment)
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
    // Drawing is skipped when the id is empty or the fragment is no longer alive, so a late
    // refresh never touches a dead view.
    if(StringUtils.isNotEmpty(this.fragment.sourceAppId) && (this.fragment.isFragmentAlive()))
      {
        // Passes no logo and the "DONT_DRAW_TEXT" flag, unlike the QR generator, which passes a
        // logo and no text flag.
        ZXingHelper.genCodeToImageView(this.fragment.sourceAppId, BarcodeFormat.CODE_128, 0, this.fragment.barcodeImageView, false, null, -16777216, "DONT_DRAW_TEXT", PayChannelUtils.isMeizuPro6Plus());
      }
  }

}

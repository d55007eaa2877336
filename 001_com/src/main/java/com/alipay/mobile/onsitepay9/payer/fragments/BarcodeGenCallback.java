/*
 * Redraws the payment barcode when a refresh is signalled: the fragment's bizType string is
 * encoded as a CODE_128 barcode into its barcodeImageView.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class BarcodeGenCallback
  implements RefreshListener
{
  final BarcodePayLiteFragment fragment;
  
  BarcodeGenCallback(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public final void onRefresh()
  {
    // Skips drawing when bizType is null or empty or the fragment is no longer active, so a
    // refresh before a code exists or after teardown leaves the image as it was.
    if ((StringUtils.isNotEmpty(this.fragment.bizType)) && (this.fragment.isFragmentActive())) {
      // The trailing flag comes from a device check in PayChannelUtils and is passed straight to
      // the rendering helper.
      ZXingHelper.genCodeToImageView(this.fragment.bizType, BarcodeFormat.CODE_128, 0, this.fragment.barcodeImageView, false, null, -16777216, "DONT_DRAW_TEXT", PayChannelUtils.isMeizuPro6Plus());
    }
  }
}

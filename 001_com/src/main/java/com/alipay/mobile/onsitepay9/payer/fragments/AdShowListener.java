/*
 * Listens for show notifications from an APAdvertisementView and reveals the fragment's title bar
 * ad view when one reports true. It reads the fragment's titleBarAdView at notification time, so
 * that field must be set before the first notification arrives.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

final class AdShowListener
  implements APAdvertisementView.IonShowNotify
{
  final BarcodePayLiteFragment fragment;
  
  AdShowListener(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onShow(boolean paramBoolean)
  {
    // This only ever shows the view. A false notification leaves visibility
    // unchanged.
    if (paramBoolean) {
      this.fragment.titleBarAdView.setVisibility(View.VISIBLE);
    }
  }
}

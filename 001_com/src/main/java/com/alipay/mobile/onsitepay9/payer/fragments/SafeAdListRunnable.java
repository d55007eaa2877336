/*
 * Defers handling of an advertisement list for BarcodePayFragment_ until run, then forwards the
 * list and the AdvertisementService through a static accessor. The call is dropped if the fragment
 * has no activity, the activity is finishing or the fragment is detached, so posts that arrive
 * after teardown do nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

import java.util.List;

final class SafeAdListRunnable
  implements Runnable
{
  final List items;
  final AdvertisementService adService;
  final BarcodePayFragment_ fragment;
  
  SafeAdListRunnable(BarcodePayFragment_ paramBarcodePayFragment_, List paramList, AdvertisementService paramAdvertisementService)
  {
    this.fragment = paramBarcodePayFragment_;
    this.items = paramList;
    this.adService = paramAdvertisementService;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessHandleAdvertisements(this.fragment, this.items, this.adService);
    }
  }
}

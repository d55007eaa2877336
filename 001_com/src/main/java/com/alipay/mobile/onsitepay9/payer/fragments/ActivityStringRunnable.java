package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Deferred phone-blacklist check that carries its text for the fragment.
 */
final class ActivityStringRunnable implements Runnable
{

  final String message;
  final SendSoundLiteFragment_ fragment;

  @SuppressWarnings("all")
  ActivityStringRunnable(SendSoundLiteFragment_ fragment, String message)
  {
    this.fragment = fragment;
    this.message = message;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void run()
  {
    // Skips the toast once the activity is null or finishing, or the fragment is detached.
    if((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached()))
      {
        SendSoundLiteFragment_.accessCheckPhoneBlackUI(this.fragment, this.message);
      }
  }

}

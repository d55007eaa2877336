package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Deferred call to startWaveUI on the fragment.
 */
final class ActivityRunnable implements Runnable
{

  final SendSoundLiteFragment_ fragment;

  @SuppressWarnings("all")
  ActivityRunnable(SendSoundLiteFragment_ fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void run()
  {
    // Dropped silently if the activity is null or finishing, or the fragment is detached.
    if((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached()))
      {
        SendSoundLiteFragment_.accessStartWaveUI(this.fragment);
      }
  }

}

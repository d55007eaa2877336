/*
 * Listens for scroll-driven title changes on behalf of the family-account fund main activity,
 * whose reference it stores at construction; the change callback has an empty body, so the flag it
 * receives leaves the activity untouched.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.listener.ScrollTitleChangeListener;

final class FamilyAccountTitleChangeListener implements ScrollTitleChangeListener
{
  final FamilyAccountFundMainActivity activity;

  FamilyAccountTitleChangeListener(FamilyAccountFundMainActivity paramFamilyAccountFundMainActivity)
  {
    activity = paramFamilyAccountFundMainActivity;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onChange(boolean paramBoolean) {}
}

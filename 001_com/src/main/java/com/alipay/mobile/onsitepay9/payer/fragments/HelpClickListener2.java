/*
 * Click listener that opens a fixed help page through HelpUtils, using the fragment activity's
 * application.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.HelpUtils;

final class HelpClickListener2 implements View.OnClickListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  HelpClickListener2(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick(View view)
  {
    // The pop menu listener opens the same page for its user-guide item, so a change here should
    // be made there too.
    HelpUtils.openWebUrl("https://help.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809", this.fragment.activity.getActivityApplication());
  }

}

/*
 * Click listener that forwards every tap to the back() method of the GetPresentActivityF it was
 * built with, whichever view was clicked.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class BackButtonListener implements OnClickListener {
  final GetPresentActivityF activity;

  BackButtonListener(GetPresentActivityF getPresentActivityF) {
    this.activity = getPresentActivityF;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void onClick(View view) {
    this.activity.back();
  }
}

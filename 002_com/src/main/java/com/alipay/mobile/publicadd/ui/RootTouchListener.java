/*
 * Touch listener for the fragment's root view that consumes every touch by returning true, so no
 * touch reaches views beneath it.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.MotionEvent;
import android.view.View;

final class RootTouchListener implements View.OnTouchListener {
	
	final PublicSearchBaseFragment fragment;
	
	RootTouchListener(PublicSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

  public final boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent)
  {
    return true;
  }
}

/*
 * Touch listener for the list container that marks every touch as consumed by returning true, so
 * no touch reaches the views below it.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.MotionEvent;
import android.view.View;

final class ListContainerTouchListener implements View.OnTouchListener {
	
	final PublicSearchBaseFragment fragment;
	
	ListContainerTouchListener(PublicSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

  public final boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent)
  {
    return true;
  }
}

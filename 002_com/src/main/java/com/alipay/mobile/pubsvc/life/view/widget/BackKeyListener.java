/*
 * Key listener for a popup's content view that dismisses the popup on the back key. It consumes
 * only that key and lets every other key pass through.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

final class BackKeyListener implements OnKeyListener {
    final ProfilePopupWindow popup;
    BackKeyListener(ProfilePopupWindow popup){
        this.popup = popup;
    }
  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    switch (keyCode) {
    case KeyEvent.KEYCODE_BACK:
    	popup.dismiss();
      return true;
    default:
      return false;
    }
  }
}
